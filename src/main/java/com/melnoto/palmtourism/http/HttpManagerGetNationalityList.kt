/*
 * Sets up a POST to Api.NATIONALITY_LIST on a given HttpRequests and hands the decoded Nationality
 * list to the caller. The reply is parsed into BaseMode and split by code. 1000 with data gives
 * the list, 1103 forces a new login and clears the stored user, 1102 may post GetResultsRunnable,
 * and other codes toast the message. Unlike the holiday manager, it sets neither finsh nor fail.
 * It also sends the shared HttpManager.params instead of params of its own.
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
import com.melnoto.palmtourism.data.mode.complaint.Nationality
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

internal class HttpManagerGetNationalityList(private val success:(ArrayList<Nationality>)->Unit):(HttpRequests)->Unit{
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.NATIONALITY_LIST
            // HttpManager.params is shared state, so whatever it holds when invoke runs is what
            // gets sent.
            ohhttpparams = HttpManager.params
            requestType = HttpRequests.POST
            success = {
                it as String
                try {
                    if (Nationality::class.java == String::class.java) {
                    } else {
                        val baseMode = GsonUtil.getGson().fromJson(it as String?, BaseMode::class.java)
                        // A null data with code 1000 does not reach the list; it drops to the else
                        // branch and toasts the message.
                        if (baseMode.data != null && baseMode.code == 1000) {
                            val list = HttpManager.run {
                                // Round-tripping data through JSON text lets jsonToArrayList build
                                // typed Nationality objects.
                                jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), Nationality::class.java)
                            }
                            // The label calls the constructor callback, not the success property
                            // of HttpRequests.
                            this@HttpManagerGetNationalityList.success(list)
                        } else {
                            when (baseMode.code) {
                                1103 -> {
                                    val intent = Intent(MyApplication.context!!.get(),LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication.context!!.get()?.let { context ->
                                        ToastUtil.showTip(context, "登录过期，请重新登录")
                                    }
                                    Statices.userInfoMode = null
                                }
                                1102->{
                                    // Posts GetResultsRunnable to mHandler only with READ_PHONE_STATE
                                    // granted. A missing context makes the !! throw into the outer
                                    // catch.
                                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                        MyApplication.mHandler.post{
                                            GetResultsRunnable.run()
                                        }
                                    }
                                }
                                else->{
                                    when {
                                        // A message of more than 200 characters is replaced by the
                                        // fixed tip; shorter ones are shown as sent.
                                        baseMode.message.length > 200 -> {
                                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                        }
                                        else -> {
                                            ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // Any exception inside the handler stops here, so the caller hears nothing and
                    // only the body is logged.
                    AbLogUtil.e(" -----------", it)
                }
            }
        }
    }

}
