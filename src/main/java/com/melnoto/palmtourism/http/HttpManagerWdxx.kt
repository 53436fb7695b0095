/*
 * Sends a POST to the WDXX endpoint with the shared HttpManager.params and reduces a successful
 * reply to an Int for success_. invoke configures the given HttpRequests. Its success handler
 * parses the text into BaseMode and, on code 1000, re-reads the data field as an Int. Other codes
 * lead to the phone-state runnable (1102), a return to LoginActivity with the cached user cleared
 * (1103), or a toast of the server message.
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

internal class HttpManagerWdxx(private val success_: (Any?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.WDXX
            requestType = HttpRequests.POST
            // The shared HttpManager.params object is sent, so whatever it holds when invoke runs
            // becomes the request body.
            ohhttpparams = HttpManager.params
            success = {
                val result = it as String
                try {
                    val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // Only the code is checked here and not data, so null data is dealt with
                    // further down.
                    if (baseMode.code == 1000) {
                        when (Int::class.java) {
                            String::class.java -> {
                                var data: Any? = JSONObject(result).getString("data")
                                if (data == null) data = ""
                                success_(data as Int)
                            }
                            else -> {
                                try {
                                    // The data is round-tripped through JSON to become an Int.
                                    // Null data becomes JSON null and Gson returns null. The cast
                                    // to Int then throws, and the inner catch prints the reply, so
                                    // success_ is not called.
                                    success_(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), Int::class.java) as Int)
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    println("$result ----------------------------")
                                }
                            }
                        }
                    } else {
                        when (baseMode.code.toInt()) {
                            1102 -> {
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    // Code 1102 posts GetResultRunnable to the main handler,
                                    // only when phone-state permission is granted.
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // Android requires NEW_TASK when starting an activity from a
                                // non-Activity context, which is how the MyApplication context is
                                // used here.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                // This path opens the login screen and clears the cached user
                                // without showing any toast.
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // A message longer than 200 characters is swapped for the fixed
                                // service-error tip, and a null message throws into the outer
                                // catch.
                                if (baseMode.message!!.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message!!)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Failures while parsing or dispatching end here: success_ is not called and
                    // the raw reply is logged.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
        }
    }
}
