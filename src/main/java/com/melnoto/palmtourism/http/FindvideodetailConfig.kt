/*
 * Requests a video detail from Api.FIND_CHENGDU_VIDEODETAIL with caller-supplied parameters and
 * delivers it as a VideoLiveBean. Invoking the instance sets up the HttpRequests for POST,
 * attaches the parameters and installs HttpManager::fail_ as the fail handler. It also installs a
 * success handler that parses the BaseMode envelope. On code 1000 the envelope's data is
 * re-serialised with Gson and read back as VideoLiveBean. Codes 1102 and 1103 and any other code
 * are handled here without calling the caller.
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
import com.melnoto.palmtourism.data.mode.video.VideoLiveBean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * 视频详情接口
 */
class FindvideodetailConfig : (HttpRequests) -> Unit{

    /**
     * Receives the parsed bean. It is nullable because Gson returns null when data serialises to
     * JSON null.
     */
    private val success:(VideoLiveBean?) -> Unit
    private val ohHttpParams:OhHttpParams

    constructor(params: OhHttpParams, success: (VideoLiveBean?) -> Unit){
        this.ohHttpParams = params
        this.success = success
    }


    override fun invoke(http: HttpRequests) {
        http.url = Api.FIND_CHENGDU_VIDEODETAIL
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST
        http.success = {
            val result = it as String
            try {
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (VideoLiveBean::class.java != String::class.java) {
                        try {
                            // The toJson/fromJson round trip turns whatever Gson stored in
                            // mode.data into a VideoLiveBean. On a mismatch the exception is only
                            // printed with the body, and success is not called.
                            success(
                                GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), VideoLiveBean::class.java))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            System.out.println(result + " ----------------------------")
                        }

                    } else {
                        var list: String = JSONObject(result)
                            .getString("data") ?: ""
                        success(list as VideoLiveBean)
                    }
                } else when (mode.code) {
                    1102 -> {
                        // The runnable is posted only if READ_PHONE_STATE is already granted. The
                        // !! operators throw on a null context, which the outer catch handles.
                        if (ContextCompat.checkSelfPermission(
                                MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                            )
                                == PackageManager.PERMISSION_GRANTED
                        ) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                    }
                    1103 -> {
                        var intent =
                            Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context
                        // that is not an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        // After the login screen is launched, the cached user info is cleared.
                        Statices.userInfoMode = null
                    }
                    else -> if (mode.message.length > 200) {
                        // Over 200 characters, the server message is replaced by a fixed notice.
                        // For example, 201 characters shows the notice, while 200 shows the
                        // message itself.
                        ToastUtil.showTip(
                                MyApplication.context!!.get(),
                            "服务异常，请稍后再试。"
                        )
                    } else {
                        ToastUtil.showTip(
                                MyApplication.context!!.get(),
                                mode.message
                        )
                    }
                }
            } catch (e: Exception) {
                // Any failure in parsing or handling is logged together with the raw body, and the
                // caller hears nothing.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        http.fail =  HttpManager::fail_
    }
}
