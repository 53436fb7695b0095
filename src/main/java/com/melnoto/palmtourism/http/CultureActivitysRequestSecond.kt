/*
 * Builds a POST request for the news list and delivers the decoded NewsMode to a callback. When
 * applied to an HttpRequests, it copies in the parameters and callbacks and installs a success
 * handler that checks the BaseMode envelope code. Code 1000 yields the model, 1102 may post
 * GetResultRunnable, 1103 sends the user to login and clears the stored user, and any other code
 * becomes a toast. Transport failures go to CultureActivitysSecondFail.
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

internal class CultureActivitysRequestSecond(
    private val ohHttpParams: OhHttpParams, private val success: (NewsMode) -> Unit, private val finish: () -> Unit
) : (HttpRequests) -> Unit {
    /**
     * Configures the given request object but does not send it; the caller stays responsible for
     * dispatching it.
     */
    override fun invoke(request: HttpRequests) {
        request.url = Api.NEWSLIST
        request.requestType = HttpRequests.POST
        request.ohhttpparams = ohHttpParams
        request.success = {
            val temp: String = it as String
            try {
                // A parse error on the envelope skips every branch below and reaches the outer
                // catch, where the raw response is logged and no callback runs.
                val baseMode: BaseMode = GsonUtil.getGson().fromJson(temp, BaseMode::class.java)
                if (baseMode.code == 1000) {

                    if (NewsMode::class.java != String::class.java) {
                        try {
                            // Converts data by serializing it and then deserializing it into
                            // NewsMode, because the envelope holds it in an untyped form.
                            val data = GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(
                                    baseMode.data
                                ), NewsMode::class.java
                            )
                            success(data)
                        } catch (e: Exception) {

                            // A malformed data section only prints the error and the body, so the
                            // success callback is never invoked for that response.
                            e.printStackTrace()
                            System.out.println("$temp ----------------------------")
                        }

                    } else {
                        var result = JSONObject(temp).getString("data")
                        var t: NewsMode = if (result != null) result as NewsMode else "" as NewsMode
                        success(t)
                    }
                } else if (baseMode.code != 1102 && baseMode.code != 1103) {
                    // Over 200 characters is treated as unreadable output and a fixed message is
                    // shown instead; a message of exactly 200 characters is still shown as sent.
                    if (baseMode.message.length > 200) {
                        ToastUtil.showTip(
                            MyApplication.context!!.get(), "服务异常，请稍后再试。"
                        )
                    } else {
                        ToastUtil.showTip(
                            MyApplication.context!!.get(),
                            baseMode.message
                        )
                    }

                } else if (baseMode.code == 1102) {
                    // Recovery for 1102 runs on the application handler and only with
                    // READ_PHONE_STATE granted; an empty context reference throws and is logged by
                    // the outer catch.
                    if (ContextCompat.checkSelfPermission(
                            MyApplication.context!!.get()!!,
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (baseMode.code == 1103) {
                    // 1103: open the login screen and drop the stored user
                    val mobileIntent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // NEW_TASK lets the launch work from the application-held context, which may
                    // not be an Activity.
                    mobileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get().apply {
                        this?.startActivity(mobileIntent)
                    }
                    // Dropped only after startActivity, so the stored user is still set while the
                    // intent is built.
                    Statices.userInfoMode = null

                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", temp)
            }
        }
        request.finsh = finish
        request.fail = CultureActivitysSecondFail
    }
}
