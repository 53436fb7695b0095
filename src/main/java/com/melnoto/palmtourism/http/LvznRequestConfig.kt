/*
 * Sets up a POST to the LVZN endpoint using the shared HttpManager.params rather than caller
 * parameters, and passes the reply's data field to success as a String. The body is first parsed
 * as BaseMode to read the code. Code 1000 leads to a second read with JSONObject, while other
 * codes trigger the login redirect, the 1102 handling or a tip. Exceptions are printed and the raw
 * body is logged.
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

internal class LvznRequestConfig(private val success: (String) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {
        it.url = Api.LVZN
        it.requestType = HttpRequests.POST
        // The params object belongs to HttpManager, so whatever it holds when invoke runs is what
        // gets sent.
        it.ohhttpparams = HttpManager.params

        it.success = {
            HttpManager.run {
                try {
                    // Inside this lambda it is the response body, cast to String for both parsers.
                    val baseModel = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                    // Data is not checked for null; code 1000 alone leads to the callback.
                    if (baseModel.code == 1000) {
                        // The same class is compared with itself, so the JSONObject path is taken.
                        if (String::class.java == String::class.java) {
                            // A body lacking a data key makes getString throw JSONException, which
                            // the outer catch logs.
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
                                    // GetResultRunnable is posted only with READ_PHONE_STATE granted.
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            // Code 1103 only redirects to LoginActivity and clears the user; no
                            // tip is shown here.
                            1103 -> {
                                val intent =
                                    Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // FLAG_ACTIVITY_NEW_TASK is required for startActivity from a
                                // non-Activity context.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages longer than 200 characters, such as 201, get the
                                // generic tip; a 200-character one is shown unchanged.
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
                    // Parsing errors and a NullPointerException from context!! are caught here and
                    // only logged.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", it!! as String)
                }
            }
        }
    }
}
