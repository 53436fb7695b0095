/*
 * Asks the server by POST for application update information and passes the result to the caller
 * as an UpdateMode. An instance is applied to a HttpRequests to set its url, method, parameters
 * and success handler. The reply is read as BaseMode. Code 1000 converts data into UpdateMode for
 * success, 1102 may post GetResultRunnable, 1103 sends the user to login and clears user info, and
 * other codes surface the message as a toast.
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
import com.melnoto.palmtourism.data.mode.UpdateMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * 描述：应用更新
 */
internal class UpdateRequestBuilder(
    private val ohHttpParams: OhHttpParams,
    private val success: (UpdateMode) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {

        it.url = Api.UPDATE
        it.requestType = HttpRequests.POST
        it.ohhttpparams = ohHttpParams
        it.success = {
            val result = it as String
            try {
                val modeIv = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (modeIv.code == 1000) {
                    try {
                        // data is written back to JSON and read again so Gson can build an
                        // UpdateMode from it; a String target would instead take data straight
                        // from the JSON text.
                        val resultIv = if (UpdateMode::class.java == String::class.java) {
                            JSONObject(result).getString("data") as UpdateMode
                        } else{
                            GsonUtil.getGson()
                                .fromJson(
                                    GsonUtil.getGson().toJson(modeIv.data),
                                    UpdateMode::class.java
                                ) as UpdateMode
                        }
                        success(
                            resultIv
                        )
                    } catch (e: Exception) {
                        // If conversion throws, the raw reply is printed to standard output and
                        // the update callback never fires.
                        e.printStackTrace()
                        println(result + " ----------------------------")
                    }
                } else {
                    when (modeIv.code) {
                        1102 -> {
                            // The permission check gates 1102: without READ_PHONE_STATE nothing
                            // happens for this code.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            // 登录过期：跳转登录页并清除用户信息
                            val intent = Intent(
                                MyApplication.context!!.get(),
                                LoginActivity::class.java
                            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                            // LoginActivity is started with FLAG_ACTIVITY_NEW_TASK, set on the
                            // intent above, so the start works when the context is not an
                            // Activity.
                            MyApplication.context!!.get()?.startActivity(intent)
                            // Clearing Statices.userInfoMode marks the session as ended for the
                            // rest of the app.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Past 200 characters, the server message is swapped for a fixed
                            // notice.
                            if (modeIv.message.length > 200) {
                                ToastUtil.showTip(
                                    MyApplication.context!!.get(),
                                    "服务异常，请稍后再试。"
                                )
                            } else {
                                ToastUtil.showTip(
                                    MyApplication.context!!.get(),
                                    modeIv.message
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // A reply that is not valid JSON ends up here and is logged with its full body.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
     }
}
