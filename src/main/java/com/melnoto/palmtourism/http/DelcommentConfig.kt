/*
 * Sends a POST to Api.DELCOMMENT with the caller's parameters and turns the reply envelope into
 * callbacks. An instance is itself a function of HttpRequests. Invoking it fills in the url, the
 * request type, the parameters, a success handler and the fail handler HttpManagerDelcommentFail.
 * The success handler parses the body as BaseMode. Code 1000 passes the raw "data" string to the
 * caller's callback, while 1102, 1103 and every other code are handled here and never reach the
 * caller.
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

class DelcommentConfig : (HttpRequests) -> Unit{

    private val success:(String) -> Unit
    /**
     * Set once in the constructor and attached on every invoke, so one instance always sends the
     * same parameter object.
     */
    private val ohHttpParams:OhHttpParams

    constructor(params: OhHttpParams, success: (String) -> Unit){
        this.ohHttpParams = params
        this.success = success
    }

    override fun invoke(http: HttpRequests) {
        http.url = Api.DELCOMMENT
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        // The handler receives the raw reply body. The String cast runs before the try, so a
        // non-String payload throws out of the handler instead of being logged.
        http.success = {
            val result = it as String
            try {
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (String::class.java != String::class.java) {
                        try {
                            success(
                                GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(mode.data),
                                    String::class.java)
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            System.out.println(result + " ----------------------------")
                        }

                    } else {
                        // Reads the "data" member as text straight from the JSON.
                        // JSONObject.getString throws when the key is absent, and the outer catch
                        // then logs the body instead of calling success.
                        var data: String = JSONObject(result).getString("data") ?: ""
                        success(data)
                    }
                } else when (mode.code) {
                    // Only posts GetResultRunnable on the application handler when
                    // READ_PHONE_STATE is already granted; otherwise this code has no effect.
                    1102 -> {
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
                        var intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a
                        // context that is not an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        // After the login screen is launched, Statices.userInfoMode is null for
                        // any code that reads it.
                        Statices.userInfoMode = null
                    }
                    else -> if (mode.message.length > 200) {
                        // Messages over 200 characters are replaced by a fixed generic notice. For
                        // example, a 250-character message shows the notice, while a 30-character
                        // message is shown as is.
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
                // Any parse or runtime failure above lands here, including a null context hitting
                // !!. It is logged with the raw body, and the caller's callback is not called.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        http.fail = HttpManagerDelcommentFail
    }
}
