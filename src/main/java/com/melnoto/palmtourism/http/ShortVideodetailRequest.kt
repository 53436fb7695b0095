/*
 * Posts to Api.SHORTVIDEODETAIL with the given parameters and turns a code-1000 response into a
 * VideoDetailMode for the caller. The envelope's data is serialized back to JSON and parsed again
 * into that type, so a mismatch is only printed and the caller gets nothing. Codes 1102 and 1103
 * start a runnable post or a return to login, other codes show a toast, and transport failures go
 * to HttpManager.fail_.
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
import com.melnoto.palmtourism.data.mode.VideoDetailMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * success is typed Any?; on the path at 166 it receives a VideoDetailMode instance.
 */
internal class ShortVideodetailRequest(private val ohHttpParams: OhHttpParams, private val success: (Any?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.SHORTVIDEODETAIL
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST
        http.success = {
            try {
                val baseModeMode = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                if (baseModeMode.code == 1000) {
                    if (VideoDetailMode::class.java != String::class.java) {
                        try {
                            // Serializes data back to JSON text and parses it as VideoDetailMode;
                            // if that throws, the inner catch prints the body and success is not
                            // called.
                            val mode =GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseModeMode.data), VideoDetailMode::class.java)
                            success(mode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("${it + " ----------------------------"}")
                        }

                    } else {
                        success(
                        JSONObject(it).getString("data") as VideoDetailMode? ?: ("" as VideoDetailMode))
                    }

                }else if (baseModeMode.code == 1102) {
                    // Code 1102 posts GetResultRunnable only if READ_PHONE_STATE is granted.
                    // Otherwise nothing happens.
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (baseModeMode.code == 1103 ) {
                    // login expired: back to the login screen
                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(intent)
                    Statices.userInfoMode = null
                } else {
                    // message!! throws if the server sent no message; that exception lands in the
                    // outer catch, so the body is only logged and no toast appears.
                    if (baseModeMode.message!!.length > 200) {
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    } else {
                        ToastUtil.showTip(MyApplication.context!!.get(), baseModeMode.message)
                    }
                }

            } catch (e: Exception) {
                // Catches a body that is not a String, malformed JSON and the missing message
                // above; none of these reach the caller.
                e.printStackTrace()
                AbLogUtil.e(" -----------", it as String)
            }
        }
        http.fail = {code, message, throwable -> HttpManager.fail_(code, message, throwable)}
    }
}
