/*
 * Configures an HttpRequests call that POSTs the given params to Api.ORDERLIST and turns the reply
 * into an OrderListMode. The body is first parsed as a BaseMode envelope. Code 1000 sends its data
 * part through a second Gson pass and hands the model to success. Other codes lead to a
 * permission-gated GetResultRunnable post, a login redirect that clears the stored user, or a
 * toast. Parse errors are logged and swallowed, so success is skipped and no toast appears; finsh
 * is passed straight through to the request.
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
import com.melnoto.palmtourism.data.mode.OrderListMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * success receives the typed OrderListMode only for code 1000 with a convertible data part; finsh
 * is never called here but handed to HttpRequests.
 */
internal class OrderListRequest(val ohHttpParams: OhHttpParams, val success: (OrderListMode) -> Unit,
                                val finsh: (() -> Unit)) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.ORDERLIST
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = { st ->
            val str = st as String
            try {
                val baseMode = GsonUtil.getGson().fromJson(str, BaseMode::class.java)
                if (baseMode.code == 1000) {
                    if (OrderListMode::class.java == String::class.java) {
                        val tempStr = JSONObject(str).getString("data") ?: ""
                        success(tempStr as OrderListMode)
                    } else {
                        try {
                            // baseMode.data is serialized back to JSON and parsed again as
                            // OrderListMode, turning whatever generic shape Gson gave it inside
                            // BaseMode into the concrete model.
                            val result = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), OrderListMode::class.java)
                            success(result)
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            println("$str ----------------------------")
                        }
                    }
                } else {
                    when (baseMode.code) {
                        1102 ->
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        1103 -> {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Messages over 200 characters, for example 250, show the fixed
                            // fallback text instead; a message of exactly 200 is still shown as
                            // sent.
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
        http.finsh = finsh
    }
}
