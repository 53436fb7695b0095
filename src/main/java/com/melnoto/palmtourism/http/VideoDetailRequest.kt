/*
 * Fills the given HttpRequests as a POST of the supplied parameters to Api.VIDEODETAIL and turns a
 * code-1000 reply into a VideoDetailMode for the success callback. The body is parsed twice: once
 * as BaseMode for code and message, then its data field is converted to VideoDetailMode. Codes
 * other than 1000 lead to the login screen (1103), to GetResultRunnable (1102) or to a toast.
 * Transport failures go to VideoDetailFailHandler.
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

//视频详情
internal class VideoDetailRequest(
    private val ohHttpParams: OhHttpParams,
    private val success: ((VideoDetailMode) -> Unit)
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.VIDEODETAIL
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST
        http.success = {
            val result = it as String
            try {
                // BaseMode is parsed first so that code, message and the untyped data field are
                // available.
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (VideoDetailMode::class.java == String::class.java) {
                        val obj = JSONObject(result)
                        this.success(obj.getString("data") as VideoDetailMode)
                    } else {
                        try {
                            // mode.data has no fixed type after the first parse, so it is written
                            // back to JSON and read again as VideoDetailMode. This is how the
                            // typed model is obtained.
                            val mode_ = GsonUtil.getGson()
                                .fromJson(GsonUtil.getGson().toJson(mode.data), VideoDetailMode::class.java)
                            this.success(mode_)
                        } catch (e: Exception) {
                            // A data field that cannot be mapped to VideoDetailMode is only
                            // printed with the raw body, and success is not called.
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    }
                } else {
                    when (mode.code) {
                        1103 -> {
                            //清空本地的用户个人信息，重新去登陆
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // The activity is started from the application context, which on
                            // Android needs FLAG_ACTIVITY_NEW_TASK.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity((intent))
                            // The user info is cleared after the login activity is launched, so
                            // later reads of Statices.userInfoMode see null.
                            Statices.userInfoMode = null
                        }
                        // Code 1102 posts GetResultRunnable only when READ_PHONE_STATE is granted.
                        // Otherwise nothing happens.
                        1102 -> if (ContextCompat.checkSelfPermission(
                                MyApplication.context!!.get()!!,
                                Manifest.permission.READ_PHONE_STATE
                            )
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                        else -> if (mode.message.length > 200) {
                            // Messages longer than 200 characters are swapped for a generic
                            // "service error, try again later" text. For example, 201 characters
                            // shows the generic text, while 200 shows the message itself.
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        } else {
                            ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any parse error or exception thrown by the callback is logged with the raw body
                // and swallowed, so the caller gets no result.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        // Set on every call, so failures never reach the success branch above.
        http.fail = VideoDetailFailHandler
    }
}
