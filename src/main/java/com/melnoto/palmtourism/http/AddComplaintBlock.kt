/*
 * Sets up a POST to the complaint endpoint from parameters the caller has already built, and
 * reports success without passing any value. Invoking the instance writes the URL, method,
 * parameters and handlers onto the given HttpRequests. Each reply is first read as a BaseMode
 * envelope. Code 1000 calls success, codes 1102 and 1103 trigger app-wide actions, other codes
 * show the server message as a toast, and failures go to HttpManager.fail_.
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

internal class AddComplaintBlock(
    private val ohHttpParams: OhHttpParams,
    private val success: () -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(request: HttpRequests) {
        request.url = Api.COMPLAINT_ADD
        request.requestType = HttpRequests.POST
        request.ohhttpparams = ohHttpParams
        request.success = {
            val result = it as String
            try {
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (String::class.java === String::class.java) {
                        // getString throws when the reply lacks a data key, so success runs only
                        // if that key is present. The value itself is thrown away.
                        JSONObject(result).getString("data") as String
                        success()
                    } else {
                        try {
                            GsonUtil.getGson()
                                .fromJson(
                                    GsonUtil.getGson().toJson(mode.data),
                                    String::class.java
                                ) as String
                            success()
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
                                // without that permission code 1102 is silently ignored.
                                MyApplication.mHandler.post(GetResultRunnable)
                            }

                        }
                        1103 -> {
                            // send the user back to login and drop the cached user
                            MyApplication.context!!.get()
                                ?.startActivity(Intent(MyApplication.context!!.get(), LoginActivity::class.java).apply {
                                    // This flag is needed to start LoginActivity from a Context
                                    // that is not an Activity.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                })
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Messages over 200 characters become a fixed fallback text, while
                            // shorter ones are shown as sent.
                            if (mode.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                // Exceptions from parsing or handling are logged together with the raw reply, and
                // no callback runs.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        request.fail = { i: Int, s: String?, th: Throwable? -> HttpManager.fail_(i, s, th) }
    }
}
