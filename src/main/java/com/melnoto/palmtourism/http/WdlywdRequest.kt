/*
 * Fills an HttpRequests builder for a POST to Api.WDLYWD with HttpManager.params as the body, and
 * turns the reply into a list of MyQuestionMode for success. A result counts only when the code is
 * 1000 and data is not null. Otherwise, 1102 reposts GetResultsRunnable once READ_PHONE_STATE is
 * granted, 1103 opens LoginActivity, shows a toast and clears the cached user, and any other code
 * shows the server message. finsh and the shared fail handler are set after success.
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
import com.melnoto.palmtourism.data.mode.qa.MyQuestionMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Holds only callbacks, because every request parameter is taken from HttpManager.params when
 * invoke runs.
 */
class WdlywdRequest(
    private val success: (Any) -> Unit,
    private val finsh: () ->Unit
) :
    (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {
        it.url = Api.WDLYWD
        it.requestType = HttpRequests.POST
        it.ohhttpparams = HttpManager.params
        it.success = {
            try {
                if (MyQuestionMode::class.java != String::class.java) {
                    val mode = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                    // A 1000 reply with null data goes to the when below, where its message is
                    // shown as a toast.
                    if (mode.data != null && mode.code == 1000) {
                        // data is written back to JSON text so jsonToArrayList can parse it into
                        // MyQuestionMode elements.
                        val listMode =
                            HttpManager.jsonToArrayList(
                                GsonUtil.getGson().toJson(mode.data).toString(),
                                MyQuestionMode::class.java
                            )
                        this@WdlywdRequest.success(listMode)
                    } else {
                        when (mode.code) {
                            // fetch the result again once the phone-state permission is granted
                            1102 -> {
                                // The retry is posted only once READ_PHONE_STATE is granted;
                                // otherwise nothing happens.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    )
                                    == PackageManager.PERMISSION_GRANTED
                                )
                                    MyApplication.mHandler.post(GetResultsRunnable)
                            }

                            // login expired: open the login screen and clear the user
                            1103 -> {
                                val intent =
                                    Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // NEW_TASK is needed because the activity is started from the
                                // application's stored context.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                MyApplication.context!!.get()?.let { context ->
                                    ToastUtil.showTip(context, "登录过期，请重新登录")
                                }
                                // Clearing the cached user comes after the redirect and toast.
                                Statices.userInfoMode = null
                            }

                            else -> {
                                // Server messages over 200 characters are replaced with the
                                // generic service-error text.
                                if (mode.message.length > 200)
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                else
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Parse errors are printed with the raw body, and success is not called.
                e.printStackTrace()
                AbLogUtil.e(" -----------", it as String)
            }
        }
        // The caller's finish callback is passed to the builder unchanged.
        it.finsh=finsh

        // Failures go to the shared HttpManager.fail_ handler.
        it.fail = { code, msg, t ->
            HttpManager.fail_(code, msg, t)
        }
    }

}
