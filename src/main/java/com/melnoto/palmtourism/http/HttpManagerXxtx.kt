/*
 * Configures one POST to Api.XXTX and turns its JSON reply into a callback. invoke fills the
 * HttpRequests it is handed with the URL, the given params, a fresh Success and
 * HttpManagerXxtxFail as the failure handler. Success decodes the reply into BaseMode and branches
 * on code. On 1000 it passes the reply's "data" string to the constructor's success lambda. Codes
 * 1102 and 1103 run the shared session handling, and any other code shows mode.message as a toast.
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

/**
 * Implements the function type (HttpRequests) -> Unit, so an instance can be passed wherever a
 * lambda that configures a request is expected.
 */
internal class HttpManagerXxtx(private val ohHttpParams: OhHttpParams, private val success: (result: String) -> Unit) : (HttpRequests) -> Unit{
    override fun invoke(http: HttpRequests) {
        http.url = Api.XXTX
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = Success()
        http.fail = HttpManagerXxtxFail
    }

    /**
     * Inner so it can call the outer success lambda; invoke creates a new instance for each
     * request it configures.
     */
    internal inner class Success : (Any) -> Unit {
        override fun invoke(response: Any) {
            // The cast sits outside the try, so a response that is not a String throws to whoever
            // invokes this callback instead of being logged below.
            val result = response as String
            try {
                val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (String::class.java == String::class.java) {
                        // Reads "data" from the raw JSON rather than from mode.data; getString
                        // throws when the key is absent, which lands in the outer catch and skips
                        // the callback.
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
                    // Code 1102 posts GetResultRunnable to MyApplication.mHandler only while
                    // READ_PHONE_STATE is granted; otherwise nothing happens.
                    if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (mode.code == 1103) {
                    // back to the login screen and drop the stored user
                    val mIntent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                    // NEW_TASK lets startActivity launch LoginActivity from a context that is not
                    // an Activity.
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    MyApplication.getContext()!!.get()?.startActivity(mIntent)
                    Statices.userInfoMode = null
                } else {
                    // Messages longer than 200 characters are replaced with a fixed tip text: a
                    // 250-character message shows the fixed text, while a 200-character one is
                    // shown as is.
                    if (mode.message.length > 200) {
                        ToastUtil.showTip(MyApplication.getContext()!!.get(), "\u670d\u52a1\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\u3002")
                    } else {
                        ToastUtil.showTip(MyApplication.getContext()!!.get(), mode.message)
                    }
                }
            } catch (e: Exception) {
                // Any parse or JSON failure ends here: the stack trace and raw reply are logged,
                // and neither the success lambda nor a toast runs.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }

        }
    }
}
