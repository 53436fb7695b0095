/*
 * Sends a GET to Api.SENDCODE and unwraps the BaseMode envelope in its success handler, passing
 * the data field on as a string when the code is 1000. Codes 1102 and 1103 lead to a runnable post
 * or a return to login, and other codes show the server message as a toast. The parameters travel
 * in the URL instead of a form body, and transport failures go to the shared HttpManager handler.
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

internal class SendcodeRequest(private val ohHttpParams: OhHttpParams, private val success: (Any?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        // paramString is appended directly to the base URL, and ohhttpparams is left unset, so the
        // parameters are sent only in the URL.
        http.url = Api.SENDCODE + ohHttpParams.paramString
        http.requestType = HttpRequests.GET
        http.success = {
            try {
                // This parse is used only to read code and message; the value handed on at code
                // 1000 comes from a second parse of the same body.
                val baseModeMode = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                if (baseModeMode.code == 1000) {
                    if (String::class.java != String::class.java) {
                        try {
                            success(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseModeMode.data), String::class.java))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("${it + " ----------------------------"}")
                        }

                    } else {
                        // Re-reads the body with org.json and passes the data field as a string; a
                        // missing data key makes getString throw JSONException, which the outer
                        // catch logs.
                        success(JSONObject(it).getString("data") ?: "")
                    }

                }else if (baseModeMode.code == 1102) {
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // Code 1102 posts GetResultRunnable only if READ_PHONE_STATE is
                        // granted. Otherwise nothing happens.
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (baseModeMode.code == 1103 ) {
                    // login expired: back to the login screen
                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // Needed because the activity is started from the application context rather
                    // than from an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(intent)
                    // The cached user is cleared after login is started, so later code finds no
                    // logged-in user.
                    Statices.userInfoMode = null
                } else {
                    if (baseModeMode.message.length > 200) {
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    } else {
                        ToastUtil.showTip(MyApplication.context!!.get(), baseModeMode.message)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", it as String)
            }
        }
        // Failures bypass the envelope logic and go straight to HttpManager.fail_ with their code,
        // message and throwable.
        http.fail = {code, message, throwable -> HttpManager.fail_(code, message, throwable) }
    }
}
