/*
 * Configures a POST to Api.TOURISM_ROUTELINE with the caller's params and converts a successful
 * reply into a TourismRouteLineMode for the success callback. Non-1000 codes trigger a
 * permission-gated runnable, a login redirect or a toast. The finsh callback is handed to
 * HttpRequests unchanged, and failures go to TourismListFailHandler.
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
import com.melnoto.palmtourism.data.mode.tourism.TourismRouteLineMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

internal class TourismListRequestConfig(private val ohHttpParams: OhHttpParams, private val success: (Any) -> Unit, private val finsh: () -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.TOURISM_ROUTELINE
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST
        http.success = { responce ->
            val responce_string = responce as String
            try {
                val baseMode = GsonUtil.getGson().fromJson(responce_string,
                    BaseMode::class.java)
                if (baseMode.code == 1000) {
                    if (TourismRouteLineMode::class.java != String::class.java) {
                        try {
                            // BaseMode.data is serialised back to JSON and parsed again so Gson
                            // can bind it to TourismRouteLineMode; if that binding throws, the raw
                            // reply is printed and success is never called.
                            val data = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data),  TourismRouteLineMode::class.java)
                            success.invoke(data)
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            println("$responce_string ----------------------------")
                        }

                    } else {
                        val string = JSONObject(responce_string).getString("data") ?: ""
                        success.invoke(string)
                    }
                } else {
                    when (baseMode.code) {
                        // The permission check comes first: with READ_PHONE_STATE denied, a 1102
                        // reply posts nothing and produces no message.
                        1102 -> if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }

                        // login expired: open the login screen and drop the cached user
                        1103 -> {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // Clearing the cached user after launching login means later code
                            // reading Statices.userInfoMode sees no logged-in user.
                            Statices.userInfoMode = null
                        }

                        else -> if (baseMode.message.length > 200) {
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        } else {
                            ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                        }

                    }
                }
            } catch (e: Exception) {
                // Reached when the reply is not valid BaseMode JSON; the raw text is logged and
                // success is not called.
                e.printStackTrace()
                AbLogUtil.e(" -----------", responce_string)
            }
        }
        http.finsh = finsh
        http.fail = TourismListFailHandler
    }
}
