/*
 * Sends a POST to Api.SPJ and turns a successful reply into a FoodsMode for the caller. The body
 * is first parsed as BaseMode. On code 1000, its data field is converted to FoodsMode and passed
 * to the constructor callback. Other codes post GetResultRunnable, open the login screen or show
 * the server message as a tip. Any exception is printed, and the body is logged through AbLogUtil.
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
import com.melnoto.palmtourism.data.mode.FoodsMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

internal class SpjRequestInit(
    private val ohHttpParams: OhHttpParams,
    private val success: (FoodsMode) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.SPJ
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val resultString = it as String
                val mode: BaseMode
                try {
                    // An empty body makes Gson return null, and that fault is caught by the outer
                    // handler.
                    mode = GsonUtil.getGson().fromJson<BaseMode>(resultString, BaseMode::class.java)
                    if (mode.code == 1000) {
                        if (FoodsMode::class.java == String::class.java) {
                            val result = ""
                            this@SpjRequestInit.success(
                                (JSONObject(resultString).getString("data") ?: result) as FoodsMode
                            )
                        } else {
                            try {
                                // mode.data is already parsed into a generic shape, so it is
                                // written back to JSON and read again as FoodsMode. If that fails,
                                // the inner catch prints it and the callback is not called.
                                val bean = GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(mode.data),
                                    FoodsMode::class.java
                                )
                                this@SpjRequestInit.success(bean)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$resultString ----------------------------")
                            }
                        }
                    } else {
                        when (mode.code) {
                            1102 -> {
                                // Code 1102 posts GetResultRunnable only when READ_PHONE_STATE
                                // is granted. Otherwise the response is dropped silently.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                )
                                {
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                /*强制退出，跳转登录*/
                                val ointent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // FLAG_ACTIVITY_NEW_TASK is needed because the launch comes from
                                // the application-level context, not from an Activity.
                                ointent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(ointent)
                                // Clearing Statices.userInfoMode happens after the login screen is
                                // requested.
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // For example, a 250-character message shows the fixed tip, and a
                                // 40-character one is shown as is.
                                if (mode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else
                                {
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The outer catch covers parse errors and tip failures alike, so no error
                    // reaches the caller.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", resultString)
                }
            }
        }
    }
}
