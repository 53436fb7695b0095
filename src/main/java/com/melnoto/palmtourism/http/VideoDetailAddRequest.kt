/*
 * Fills the given HttpRequests as a POST of the supplied parameters to Api.VIDEODETAILADD, leaving
 * the sending to whoever calls invoke. The body is read as BaseMode. Code 1000 calls success with
 * an empty string. Code 1103 opens the login screen and clears the user info, code 1102 may post
 * GetResultRunnable, and any other code shows a toast.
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

internal class VideoDetailAddRequest(
    private val ohHttpParams: OhHttpParams,
    private val success: ((String) -> Unit)) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.VIDEODETAILADD
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST
        http.success = {
            val result = it as String
            try {
                // Every body is read as BaseMode first, so code and message are known before the
                // payload is looked at.
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if(mode.code == 1000){
                    if (String::class.java == String::class.java) {
                        val obj = JSONObject(result)
                        // getString throws a JSONException when the body has no "data" key. The
                        // outer catch takes it, so success is then not called.
                        obj.getString("data")
                        // The callback only ever gets an empty string, which marks a code-1000
                        // reply with a data field.
                        this.success("")
                    } else {
                        try {
                            val mode_ = GsonUtil.getGson()
                                .fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java)
                            this.success("")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    }
                }else{
                    when (mode.code) {
                        1103 -> {
                            //清空本地的用户个人信息，重新去登陆
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // The context comes from MyApplication rather than an Activity, and
                            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from such
                            // a context.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity((intent))
                            Statices.userInfoMode = null
                        }
                        // Code 1102 posts GetResultRunnable only if READ_PHONE_STATE is granted.
                        1102 -> if (ContextCompat.checkSelfPermission(
                                MyApplication.context!!.get()!!,
                                Manifest.permission.READ_PHONE_STATE
                            )
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                        else -> if (mode.message.length > 200) {
                            // A message over 200 characters is replaced by a generic "service
                            // error, try again later" tip. A 250-character message shows the tip,
                            // while a 30-character one is shown as is.
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        } else {
                            ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed JSON, a missing "data" key or an exception thrown inside the callback
                // ends here. The raw body is logged and nothing is reported to the caller.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }

    }
}
