/*
 * Sets up a POST of the given params to Api.PAYINFO whose reply becomes an OrderResultMode for the
 * success callback. Transport failures go to OrderPayFail, and no finish callback is set. The body
 * is read as a BaseMode envelope. Code 1000 converts data to the model, 1102 may post
 * GetResultRunnable, 1103 sends the user to login, and any other code is toasted.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.OrderResultMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

internal class OrderPayRequest(val ohHttpParams: OhHttpParams,
                               val success: (OrderResultMode) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.PAYINFO
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        // Failures reported by HttpRequests itself, as opposed to error codes inside a parsed
        // reply, are routed to OrderPayFail.
        http.fail = OrderPayFail
        http.success = { st ->
            val str = st as String
            try {
                val baseMode = GsonUtil.getGson().fromJson(str, BaseMode::class.java)
                if (baseMode.code == 1000) {
                    if (OrderResultMode::class.java == String::class.java) {
                        val tempStr = JSONObject(str).getString("data") ?: ""
                        success(tempStr as OrderResultMode)
                    } else {
                        try {
                            val result = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), OrderResultMode::class.java)
                            success(result)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            println("$str ----------------------------")
                        }
                    }
                } else {
                    when (baseMode.code) {
                        // Code 1102 posts GetResultRunnable to MyApplication.mHandler only when
                        // READ_PHONE_STATE is granted; without the permission the reply is dropped
                        // silently.
                        1102 ->
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        1103 -> {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // context that is not an Activity, which the one stored in
                            // MyApplication may be.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            if (baseMode.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", str)
            }
        }
    }
}
