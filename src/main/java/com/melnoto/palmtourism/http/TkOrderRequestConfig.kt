/*
 * Configures a POST to Api.TKORDER and turns the JSON reply into a callback. The reply is parsed
 * into BaseMode; code 1000 passes the data field to the caller's success, while 1102, 1103 and
 * other codes are handled here through MyApplication's context and handler. Transport failures go
 * to TkOrderFailHandler.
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
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

internal class TkOrderRequestConfig(private val ohHttpParams: OhHttpParams, private val success: (Any) -> Unit): (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.TKORDER
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = { responce ->
            val responce_string = responce as String
            try {
                val baseMode = GsonUtil.getGson().fromJson(responce_string,
                    BaseMode::class.java)
                // Only code 1000 reaches the caller's success; any other code falls through to the
                // when below, and success is not called.
                if (baseMode.code == 1000) {
                    if (String::class.java != String::class.java) {
                        try {
                            val data = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data),  String::class.java)
                            success.invoke(data)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            println("$responce_string ----------------------------")
                        }

                    } else {
                        // Takes data straight from the raw JSON text, so the caller receives it as
                        // a string; if the key is absent, getString throws and the outer catch
                        // logs the reply.
                        val string = JSONObject(responce_string).getString("data") ?: ""
                        success.invoke(string)
                    }
                } else {
                    when (baseMode.code) {
                        // Code 1102 posts GetResultRunnable on MyApplication.mHandler only when
                        // READ_PHONE_STATE is granted; without the permission the reply is dropped
                        // with no message.
                        1102 -> if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }

                        // login expired: open the login screen and drop the cached user
                        1103 -> {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // NEW_TASK lets startActivity run from a context that is not an
                            // Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }

                        else -> if (baseMode.message.length > 200) {
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        } else {
                            ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                        }

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", responce_string)
            }
        }
        http.fail = TkOrderFailHandler
    }
}
