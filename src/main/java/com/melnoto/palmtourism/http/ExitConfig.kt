/*
 * Sends a POST to Api.EXIT and interprets the reply envelope. It takes no parameters of its own:
 * invoking it attaches the shared HttpManager.params, and it sets no fail handler on the request.
 * The success handler parses the body as BaseMode. Code 1000 passes the raw "data" string to the
 * callback, 1102 may post GetResultRunnable, 1103 opens login and clears Statices.userInfoMode,
 * and any other code becomes a toast.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class ExitConfig : (HttpRequests) -> Unit{

    private val success:(String) -> Unit

    constructor( success: (String) -> Unit){
        this.success = success
    }

    override fun invoke(http: HttpRequests) {
        http.url = Api.EXIT
        http.requestType = HttpRequests.POST
        http.ohhttpparams = HttpManager.params
        // The String cast comes before the try, so a non-String payload is not caught by this
        // handler.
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
                        // JSONObject.getString throws when "data" is missing, so such a reply
                        // skips success and is logged by the outer catch.
                        var data: String = JSONObject(result).getString("data") ?: ""
                        success(data)
                    }
                } else when (mode.code) {
                    1102 -> {
                        // The permission check needs a non-null context. The !! operators throw
                        // otherwise, and the outer catch logs that exception.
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
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK on Android.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        // The cached user info is dropped only after the login activity has been
                        // requested.
                        Statices.userInfoMode = null
                    }
                    else -> if (mode.message.length > 200) {
                        // A server message longer than 200 characters is swapped for a fixed
                        // notice. For example, a 300-character message shows the notice, while a
                        // 20-character one is shown verbatim.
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
                // Catches JSON, Gson and null-context failures. The raw body is logged and no
                // callback runs.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
    }
}
