/*
 * invoke fills the HttpRequests with Api.YYTS and POST. It also sets the params taken from the
 * parent's ohHttpParams holder, a Success instance, and CancelWriteDialogAction as the finish
 * callback. Success decodes BaseMode, and on code 1000 it confirms the reply carries a "data" key
 * before calling the parent's success with the URL already stored in fileVoiceMode. Other codes
 * follow the shared session and toast handling.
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
import com.melnoto.palmtourism.data.mode.FileVoiceMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Same Api.YYTS request as HttpManagerYytsFromData: the parent's params go out, and on code 1000
 * the parent gets fileVoiceMode.fullUrl instead of response data.
 */
internal class HttpManagerYyts(private val  fileVoiceMode:  FileVoiceMode, private val _this: YytsUploadSuccess) : (HttpRequests) -> Unit{
    override fun invoke(http: HttpRequests) {
        http.url = Api.YYTS
        http.requestType = HttpRequests.POST
        // The holder's element is cast when the request is configured, so it must already hold an
        // OhHttpParams; any other type throws ClassCastException here.
        http.ohhttpparams = _this.outer.ohHttpParams.element as OhHttpParams
        http.success = Success()
        http.finsh = CancelWriteDialogAction
    }

    internal inner class Success : (Any) -> Unit {
        override fun invoke(response: Any) {
            // This cast is outside the try, so a response that is not a String throws past the
            // logging below.
            val result = response as String
            try {
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (String::class.java == String::class.java) {
                        val json = JSONObject(result)
                        // The value is discarded; the call only ensures the key exists, since a
                        // missing key throws to the outer catch and the parent's success is never
                        // called.
                        json.getString("data")
                        // Hands over the URL from the constructor's FileVoiceMode; nothing taken
                        // from the reply reaches the parent.
                        _this.outer.success( fileVoiceMode.fullUrl)
                    } else {
                        try {
                            GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java)
                            _this.outer.success( fileVoiceMode.fullUrl)
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            println("$result ----------------------------")
                        }

                    }
                } else if (mode.code == 1102) {
                    // With code 1102, GetResultRunnable is posted only when READ_PHONE_STATE is
                    // granted.
                    if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (mode.code == 1103) {
                    // back to the login screen and drop the stored user
                    val mIntent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                    // NEW_TASK allows the launch from a context that is not an Activity.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    MyApplication.getContext()!!.get()?.startActivity(mIntent)
                    Statices.userInfoMode = null
                } else {
                    // A 300-character message gets the fixed tip text instead; messages of up to
                    // 200 characters are toasted as sent.
                    if (mode.message.length > 200) {
                        ToastUtil.showTip(MyApplication.getContext()!!.get(), "\u670d\u52a1\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002")
                    } else {
                        ToastUtil.showTip(MyApplication.getContext()!!.get(), mode.message)
                    }
                }
            } catch (e: Exception) {
                // Malformed JSON or a missing "data" key ends here; the raw reply is logged and
                // the parent hears nothing.
                e.printStackTrace()

                AbLogUtil.e(" -----------", result)
            }

        }
    }
}
