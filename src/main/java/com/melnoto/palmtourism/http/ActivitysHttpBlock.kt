/*
 * Sets up a POST to the activities endpoint and turns its JSON reply into a NewsMode for the
 * caller. An instance stands in wherever a function of HttpRequests is expected, and invoking it
 * writes the URL, method, parameters and handlers onto that request object. Each reply is first
 * read as a BaseMode envelope. Code 1000 passes the re-parsed data to success, codes 1102 and 1103
 * trigger app-wide actions, and any other code shows the server message as a toast. The finish
 * callback is passed through unchanged.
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
import com.melnoto.palmtourism.data.mode.NewsMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

internal class ActivitysHttpBlock(
    private val ohHttpParams: OhHttpParams,
    private val success: (NewsMode) -> Unit,
    private val finsh: () -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(request: HttpRequests) {
        request.url = Api.ACTIVITYS
        request.requestType = HttpRequests.POST
        request.ohhttpparams = ohHttpParams
        request.success = {
            val result = it as String
            try {
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                // Code 1000 marks success, and only this branch reaches the caller's success
                // callback.
                if (mode.code == 1000) {
                    if (NewsMode::class.java === String::class.java) {
                        success(JSONObject(result).getString("data") as NewsMode)
                    } else {
                        try {
                            // mode.data comes out of the envelope in a generic shape, so it is
                            // written back to JSON and read again as NewsMode. If that fails, the
                            // raw reply is only printed and success is not called.
                            success(
                                GsonUtil.getGson()
                                    .fromJson(GsonUtil.getGson().toJson(mode.data), NewsMode::class.java)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    }
                } else {
                    when (mode.code) {
                        1102 -> {
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context?.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // The runnable is posted only when READ_PHONE_STATE is granted, so
                                // without that permission code 1102 does nothing.
                                MyApplication.mHandler.post(GetResultRunnable)
                            }

                        }
                        1103 -> {
                            // send the user back to login and drop the cached user
                            MyApplication.context!!.get()?.startActivity(Intent(MyApplication.context!!.get(), LoginActivity::class.java).apply {
                                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
                                // Context that is not an Activity.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            })
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // A message longer than 200 characters is swapped for a fixed fallback
                            // text. A 250-character message shows the fallback, while one of
                            // exactly 200 is shown as it is.
                            if (mode.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // Any exception lands here and only the raw reply is logged, with no callback run.
                // That includes a body that is not JSON and a null Context hit by !!.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        request.finsh = finsh
        request.fail = ActivitysFail
    }
}
