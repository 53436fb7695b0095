/*
 * Sets up a POST to the live-video-push endpoint with the caller's parameters and delivers the
 * reply's data field to the caller as a String. The success handler parses the body as BaseMode
 * only to read its code. On 1000 it reads the same body again with org.json to pull out data as
 * text. Other codes go to a when that opens the login screen on 1103, handles 1102 and shows error
 * tips. Exceptions are printed and the raw body is logged.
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

internal class LivevideopushRequestConfig(
    private val ohHttpParams: OhHttpParams,
    private val success: ((String) -> Unit)
) : (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {
        it.url = Api.LIVEVIDEOPUSH
        // As a POST, the parameters travel in ohhttpparams, so the URL is used as is.
        it.ohhttpparams = ohHttpParams

        it.requestType = HttpRequests.POST
        it.success = {
            HttpManager.run {
                try {
                    val baseModel = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                    // Unlike the list configs, data is not checked for null here; only code 1000
                    // decides whether success is called.
                    if (baseModel.code == 1000) {
                        // Both sides name the same class, so this branch is always taken and the
                        // body is read directly with JSONObject.
                        if (String::class.java == String::class.java) {
                            // JSONObject.getString throws JSONException when the body has no data
                            // key, and the outer catch then logs the body.
                            success.invoke(JSONObject(it).getString("data") ?: "")
                        } else {
                            try {
                                success.invoke(
                                    GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(baseModel.data),
                                        String::class.java
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$it ----------------------------")
                            }
                        }
                    } else {
                        when (baseModel.code) {
                            1102 -> {
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Posts GetResultRunnable, not the GetResultsRunnable used by the list
                                    // configs, and only with READ_PHONE_STATE granted.
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            // Code 1103 here only opens LoginActivity and clears the user, with no
                            // login-expired tip as the list configs show.
                            1103 -> {
                                val intent =
                                    Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context
                                // that is not an Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                // The user is cleared after the login screen is started, so code
                                // that reads Statices.userInfoMode sees no user.
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // A message over 200 characters, say 300, is replaced with the
                                // generic tip; shorter ones are shown unchanged.
                                if (baseModel.message.length > 200) {
                                    ToastUtil.showTip(
                                        MyApplication.context!!.get(),
                                        "服务异常，请稍后再试。"
                                    )
                                } else {
                                    ToastUtil.showTip(
                                        MyApplication.context!!.get(),
                                        baseModel.message
                                    )
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures from parsing, from context!! or from the permission check all end
                    // here and are only printed and logged.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", it!! as String)
                }
            }
        }

    }
}
