/*
 * Sends a POST to Api.JQLLPH with the shared parameters from HttpManager.getParams() and delivers
 * the reply's data to the caller as one LlphMode. The success handler parses the body as BaseMode.
 * On 1000 it re-reads data as LlphMode. On 1103 it opens login and clears stored user info. On
 * 1102 it may post GetResultRunnable, and other codes toast the message. Unlike its neighbours, it
 * also sets a fail handler that forwards transport failures.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.LlphMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class LlphRequestConfig(private val success: (LlphMode) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.JQLLPH
        http.requestType = HttpRequests.POST
        http.ohhttpparams = HttpManager.getParams()
        http.success = {
            HttpManager.run {
                val response = it as String
                try {
                    // Only code and message are read at this level. The payload is converted to
                    // LlphMode separately below.
                    var baseMode = GsonUtil.getGson().fromJson<BaseMode>(response, BaseMode::class.java)
                    if (baseMode.code == 1000) {
                        if (LlphMode::class.java == String::class.java) {
                            success(
                                (JSONObject(response).getString("data") ?: "") as LlphMode
                            )
                        } else
                            try {
                                // The data is serialized back to JSON and parsed as LlphMode. A
                                // failure here, or inside the callback, is caught by the inner
                                // catch and printed with the response, so the outer catch is not
                                // reached.
                                success(
                                    GsonUtil.getGson()
                                        .fromJson<LlphMode>(
                                            GsonUtil.getGson().toJson(baseMode.data),
                                            LlphMode::class.java
                                        )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace();
                                println("$response ----------------------------")
                            }

                    } else when (baseMode.code) {
                        1103 -> {
                            // The !! throws if MyApplication.context is null, and the outer catch
                            // then logs the response.
                            var intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent?.run {
                                // Starting an activity from a context that is not an Activity
                                // requires FLAG_ACTIVITY_NEW_TASK.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                            }
                            // No toast is shown for this code here. The stored user info is simply
                            // cleared after the login screen is requested.
                            Statices.userInfoMode = null
                        }
                        1102 -> {
                            // GetResultRunnable is posted on the main handler only while READ_PHONE_STATE is
                            // granted. Otherwise code 1102 does nothing.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            )//已授权时才执行
                                MyApplication.mHandler.post(GetResultRunnable)
                        }
                        else ->
                            if (baseMode.message.length > 200)
                                // For example, a 300-character message is replaced by this fixed
                                // notice, while a short one is shown unchanged.
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                    }
                } catch (e: Exception) {
                    // This catches errors from the BaseMode parse, the JSON read and the code
                    // branches, and logs the raw response with them.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", response)
                }
            }

        }
        // Failures of the request itself arrive with code, message and throwable and are passed
        // unchanged to fail_ within the HttpManager.run scope.
        http.fail = { code, message, throwable ->
            HttpManager.run {
                fail_(code, message, throwable)
            }
        }

    }


}
