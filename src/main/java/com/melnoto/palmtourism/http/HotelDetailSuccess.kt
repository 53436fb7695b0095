/*
 * Handles the hotel detail reply: the raw String response is parsed into BaseMode, and on code
 * 1000 its data is converted to HotelDetaiInfolMode and passed to onSuccess. Unlike the home
 * handlers, nothing is cached. Codes 1102, 1103 and others follow the same retry, login and toast
 * paths.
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
import com.melnoto.palmtourism.data.mode.HotelDetaiInfolMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import org.json.JSONObject

/**
 * Acts as the success callback of a request and takes the raw response as Any.
 */
class HotelDetailSuccess(private val onSuccess:(Any)->Unit):(Any) -> Unit{

    override fun invoke(response: Any) {
        // The cast sits outside the try, so a response that is not a String throws to the caller.
        val result = response as String
        try {
            val baseMode:BaseMode=(GsonUtil.getGson().fromJson(result, BaseMode::class.java))
            when(baseMode.code){
                1000 -> {
                    if (HotelDetaiInfolMode::class.java != String::class.java) {
                        try {
                            // A conversion failure only prints the trace and the raw result, and
                            // onSuccess is then not called.
                            val modes = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), HotelDetaiInfolMode::class.java)
                            onSuccess(modes)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    } else {
                        val data = JSONObject(result).getString("data")
                        val modes = (if (data != null) data else "") as HotelDetaiInfolMode
                        onSuccess(modes)
                    }
                }
                1102 -> {
                    // re-run the pending request once the phone state may be read
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                }
                1103 -> {
                    // session lost: back to the login screen
                    val toLogin = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // Android requires NEW_TASK when the starting context is not an Activity.
                    toLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(toLogin)
                    Statices.userInfoMode= null;
                }
                else -> {
                    //非标准接口返回，则默认出现问题
                    if (baseMode.message.length.toLong() > 200){
                        // Messages over 200 characters get the fixed notice, while shorter ones,
                        // including an empty one, are shown as sent.
                        ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。")
                    }else{
                        ToastUtil.showTip(MyApplication.context!!.get(),baseMode.message)
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse failure of the envelope is logged with the raw result and then swallowed.
            e.printStackTrace()
            AbLogUtil.e(" -----------", result)

        }

    }
}
