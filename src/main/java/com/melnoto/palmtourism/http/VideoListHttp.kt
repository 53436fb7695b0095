/*
 * Fills the given HttpRequests for one video-list page as a POST to Api.VIDEOLIST, using
 * parameters built by VideoListRequest. A code-1000 reply has its data field converted to
 * VideoListMode and passed to the parent's success callback. Other codes lead to login (1103),
 * GetResultRunnable (1102) or a toast. The parent's finsh callback and VideoListFail are attached
 * as well.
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
import com.melnoto.palmtourism.data.mode.VideoListMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * It holds the whole VideoListRequest so that success and finsh are read from the object that
 * built the parameters.
 */
internal class VideoListHttp(
    private val parent: VideoListRequest,
    private val ohHttpParams: OhHttpParams
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.VIDEOLIST
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                // The reply is first read as BaseMode to get code, message and the untyped data.
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (VideoListMode::class.java == String::class.java) {
                        val obj = JSONObject(result)
                        parent.success(obj.getString("data") as VideoListMode)
                    } else {
                        try {
                            // data is written back to JSON and parsed again to turn the untyped
                            // field into a VideoListMode.
                            val mode_ = GsonUtil.getGson()
                                .fromJson(GsonUtil.getGson().toJson(mode.data), VideoListMode::class.java)
                            parent.success(mode_)
                        } catch (e: Exception) {
                            // A data field that does not fit VideoListMode is printed with the raw
                            // body, and parent.success is not called.
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    }
                } else {
                    when (mode.code) {
                        1103 -> {
                            //清空本地的用户个人信息，重新去登陆
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // This flag is needed because the activity is started from the
                            // application context, not from an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity((intent))
                            Statices.userInfoMode = null
                        }
                        1102 -> if (ContextCompat.checkSelfPermission(
                                MyApplication.context!!.get()!!,
                                Manifest.permission.READ_PHONE_STATE
                            )
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                        else -> if (mode.message.length > 200) {
                            // A message over 200 characters, such as a 300-character server dump,
                            // is replaced by a generic "service error, try again later" text.
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        } else {
                            ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Parse errors and exceptions from parent.success are logged with the raw body and
                // go no further.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        // The caller's finsh is handed to HttpRequests unchanged, so when it runs is decided by
        // HttpRequests.
        http.finsh = parent.finsh
        http.fail = VideoListFail
    }
}
