/*
 * Sets up a POST to Api.XZPF with the given params and interprets its JSON reply. invoke writes
 * the URL, the request type, the params and a fresh Success into the HttpRequests. Success decodes
 * BaseMode and switches on code. On 1000 it passes the reply's "data" string to the success
 * lambda. Codes 1102 and 1103 trigger the session handling, and other codes show mode.message as a
 * toast.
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

internal class HttpManagerXzpf(private val httpParams: OhHttpParams, private val success: (result: String) -> Unit) : (HttpRequests) -> Unit{
    override fun invoke(http: HttpRequests) {
        http.url = Api.XZPF
        http.requestType = HttpRequests.POST
        http.ohhttpparams = httpParams
        // http.fail is not assigned here, so this object reacts only through Success and has no
        // failure handling of its own.
        http.success = Success()
    }

    internal inner class Success : (Any) -> Unit {
        override fun invoke(response: Any) {
            // Cast outside the try: a non-String response throws to the caller of this callback
            // rather than reaching the catch below.
            val result = response as String
            try {
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (String::class.java == String::class.java) {
                        // The string comes straight from the raw JSON's "data" key; a missing key
                        // throws a JSONException, which the outer catch logs, and success is not
                        // called.
                        val json = JSONObject(result)
                        var item = json.getString("data")
                        if (item == null) {
                            item = ""
                        }
                        success(item)
                    } else {
                        try {
                            success(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java))
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                            println("$result ----------------------------")
                        }

                    }
                } else if (mode.code == 1102) {
                    // For 1102, GetResultRunnable is posted only when READ_PHONE_STATE is
                    // granted; without it the response is ignored.
                    if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (mode.code == 1103) {
                    // back to the login screen and drop the stored user
                    val mIntent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                    // Required for startActivity on a context that is not an Activity.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    MyApplication.getContext()!!.get()?.startActivity(mIntent)
                    Statices.userInfoMode = null
                } else {
                    // For example, a 201-character server message is swapped for the fixed tip
                    // text, while a short one is toasted unchanged.
                    if (mode.message.length > 200) {
                        ToastUtil.showTip(MyApplication.getContext()!!.get(), "\u670d\u52a1\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002")
                    } else {
                        ToastUtil.showTip(MyApplication.getContext()!!.get(), mode.message)
                    }
                }
            } catch (e: Exception) {
                // Catches Gson and JSON errors alike, logging the raw reply; the caller's success
                // lambda is never reached on this path.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }

        }
    }
}
