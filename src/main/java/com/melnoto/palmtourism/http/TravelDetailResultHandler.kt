/*
 * Parses a raw response string into a TravelDetailbean and passes it to the success callback when
 * the reply code is 1000. It is itself a response callback of type (Any) -> Unit, so it only
 * handles replies and sets no request fields. Other codes trigger a permission-gated runnable, a
 * login redirect that clears the cached user, or a toast.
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
import com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity

import org.json.JSONObject

internal class TravelDetailResultHandler(private val success: (Any) -> Unit): (Any) -> Unit {
    override fun invoke(responce: Any) {
        val responce_string = responce as String
        try {
            val mClass = TravelDetailbean::class.java
            val baseMode = GsonUtil.getGson().fromJson(responce_string,
                BaseMode::class.java)
            if (baseMode.code == 1000) {
                if (mClass != String::class.java) {
                    try {
                        // Round-trips baseMode.data through Gson JSON so it can be bound to
                        // TravelDetailbean; a binding error prints the raw reply and skips
                        // success.
                        val data = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data),  mClass)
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
                    // Code 1102 posts GetResultRunnable to MyApplication.mHandler only if
                    // READ_PHONE_STATE is granted; otherwise nothing happens.
                    1102 -> if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }

                    // login expired: open the login screen and drop the cached user
                    1103 -> {
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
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
            // Invalid JSON lands here: the reply is logged and success is not called.
            e.printStackTrace()
            AbLogUtil.e(" -----------", responce_string)
        }
    }
}
