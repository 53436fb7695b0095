/*
 * Same dispatch as the detail handler but for lists. It parses the response as BaseMode and acts
 * on its code: code 1000 data becomes a LeisureMode for success_, while 1103, 1102 and other codes
 * lead to login, GetResultRunnable or a toast.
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
import com.melnoto.palmtourism.data.mode.LeisureMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import org.json.JSONObject

internal class LeisureListSuccessHandler( val request: LeisureListRequestBuilder) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The cast comes before the try, so a non-String result escapes as ClassCastException.
        val result = it as String
        try {
            val mode = GsonUtil.gson.fromJson(result, BaseMode::class.java)
            when(mode.code){
                1000 -> {// 成功
                    if (LeisureMode::class.java == String::class.java) request.builder.success_((JSONObject(result).getString("data") ?: "") as LeisureMode) else try {
                        // Re-serializes mode.data and parses it as LeisureMode; on failure,
                        // success_ is skipped and the raw result is printed.
                        request.builder.success_(GsonUtil.gson.fromJson(GsonUtil.gson.toJson(mode.data), LeisureMode::class.java))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        System.out.println(result + " ----------------------------")
                    }

                }
                1103 -> {
                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // Required to start an activity from a context that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    MyApplication.context!!.get()?.startActivity(intent)
                    Statices.userInfoMode = null
                }
                1102 ->{
                    // Nothing happens for 1102 unless READ_PHONE_STATE is granted.
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED)MyApplication.mHandler.post(GetResultRunnable)
                }
                else -> { // 服务异常
                    // Messages over 200 characters give way to a fixed generic notice.
                    if (mode.message.length > 200)ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。") else ToastUtil.showTip(MyApplication.context!!.get(),mode.message)

                }
            }

        } catch (e: Exception) {
            // Any exception in parsing or dispatch, including one from a null context, ends here
            // with the raw text logged.
            e.printStackTrace()
            AbLogUtil.e(" -----------", result)
        }

    }

}
