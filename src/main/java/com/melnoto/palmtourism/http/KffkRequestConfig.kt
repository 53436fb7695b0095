/*
 * Sends a POST to Api.KFFK with the shared parameters from HttpManager.getParams() and hands the
 * reply's data field to the caller as a String. The success handler parses the body as BaseMode to
 * read its code and message. On 1000 it takes data from the raw JSON. On 1103 it opens login and
 * clears stored user info. On 1102 it may post GetResultRunnable, and any other code shows a
 * toast. Errors while handling are only logged, and no fail handler is set.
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

class KffkRequestConfig(private val success: (String) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.KFFK
        http.requestType = HttpRequests.POST
        http.ohhttpparams = HttpManager.getParams()
        http.ohhttpparams = HttpManager.getParams()
        http.success = {
            HttpManager.run {
                val response = it as String
                try {
                    // BaseMode is used here for code and message, while the data passed on is read
                    // from the raw JSON below.
                    var baseMode = GsonUtil.getGson().fromJson<BaseMode>(response, BaseMode::class.java)
                    if (baseMode.code == 1000) {
                        if (String::class.java == String::class.java) {
                            // getString throws JSONException when data is missing. The outer catch
                            // then logs the response, and the callback is not run.
                            success(
                                JSONObject(response).getString("data") ?: ""
                            )
                        } else
                            try {
                                success(
                                    GsonUtil.getGson()
                                        .fromJson<String>(
                                            GsonUtil.getGson().toJson(baseMode.data),
                                            String::class.java
                                        )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace();
                                println("$response ----------------------------")
                            }

                    } else when (baseMode.code) {
                        1103 -> {
                            // Unlike the sort configurations, this branch shows no toast. It only
                            // opens login and clears the stored user info.
                            var intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent?.run {
                                // A context that is not an Activity can start an activity only
                                // with FLAG_ACTIVITY_NEW_TASK set.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                            }
                            Statices.userInfoMode = null
                        }
                        1102 -> {
                            // GetResultRunnable is posted on the main handler only while READ_PHONE_STATE is
                            // granted. Otherwise 1102 does nothing.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            )//已授权时才执行
                                MyApplication.mHandler.post(GetResultRunnable)
                        }
                        else ->
                            if (baseMode.message.length > 200)
                                // Messages over 200 characters are swapped for this fixed notice.
                                // For example, 201 characters gives the notice, and exactly 200
                                // shows the message itself.
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                    }
                } catch (e: Exception) {
                    // A malformed body or an exception thrown from the callback lands here and is
                    // only logged together with the response.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", response)
                }
            }

        }
    }


}
