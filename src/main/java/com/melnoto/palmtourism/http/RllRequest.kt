/*
 * Sends a GET to the RLL endpoint and decodes the reply in two passes: first into the BaseMode
 * envelope, then its data into TrafficMode when the code is 1000. The class is itself a
 * (HttpRequests) -> Unit, so invoke only fills in the request object it is given, and the success
 * and fail lambdas it sets run later when the response arrives. Every non-1000 code reaches fail_,
 * and some of those codes also trigger app-wide side effects: a posted runnable, a jump to login,
 * or a toast.
 */
package com.melnoto.palmtourism.http

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.TrafficMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Request setup for the RLL endpoint. Decoded server data goes to success_, and transport failures
 * go to RllFailHandler and then fail_.
 */
class RllRequest(
    val ohHttpParams: OhHttpParams,
    val fail_: (() -> Unit),
    val success_: (TrafficMode) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.apply {
            // A GET carries no body, so the encoded parameters are appended straight to the
            // endpoint URL.
            url = Api.RLL + ohHttpParams.paramString
            requestType = HttpRequests.GET
            success = {
                val result = it as String
                try {
                    // Only code, message and data of the envelope are read here; data stays
                    // untyped until it is mapped again below.
                    val t = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // fail_ runs before the when block below, so the caller hears of the failure
                    // even when a login redirect or toast follows.
                    if (t.code != 1000) fail_()
                    if (t.code==1000) {
                        if (TrafficMode::class.java == String::class.java) {
                            success_((JSONObject(result).getString("data") ?: "") as TrafficMode)
                        } else {
                            try {
                                // data is serialized back to JSON and parsed again as TrafficMode.
                                // If that mapping fails, or success_ itself throws, the error is
                                // logged and fail_ runs.
                                success_(
                                    GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(t.data),
                                        TrafficMode::class.java
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$result ----------------------------")
                                fail_()
                            }
                        }
                    } else when (t.code) {
                        // Code 1102 does something only when READ_PHONE_STATE is already granted;
                        // otherwise nothing further happens beyond the fail_ call above.
                        1102 -> {
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    android.Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // Posting hands GetResultRunnable to MyApplication.mHandler
                                // instead of running it inside this response callback.
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            // The intent is built from the application-held context, which is not
                            // necessarily an Activity.
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // FLAG_ACTIVITY_NEW_TASK is what lets startActivity be called from a
                            // context that is not an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // The cached user info is dropped after the login screen is requested,
                            // so later reads of Statices.userInfoMode see null.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Long server messages are not shown; a message of 250 characters, for
                            // example, is replaced by the fixed text, while one of 200 or fewer is
                            // shown as sent.
                            if (t.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), t.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // This also catches malformed JSON and a cleared context from the !! calls.
                    // The user sees nothing; the caller is told through fail_.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                    fail_()
                }
            }
            // Transport failures skip the envelope decoding and code handling entirely.
            fail = { code, message, throwable -> RllFailHandler(code, message, throwable); fail_() }
        }

    }
}
