/*
 * Requests a push message's content by POST and delivers it to the caller as a PushLisData.
 * Applying an instance to a HttpRequests sets its url, method, parameters and success handler. The
 * reply is parsed as BaseMode. Code 1000 converts its data to PushLisData and calls success, 1102
 * and 1103 trigger app-wide actions, and any other code shows the server message.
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
import com.melnoto.palmtourism.data.mode.PushLisData
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * 描述：推送消息内容
 */
internal class TsxxxxRequestBuilder(
    private val ohHttpParams: OhHttpParams,
    private val success: (PushLisData) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {

        it.url = Api.TSXXXX
        it.requestType = HttpRequests.POST
        it.ohhttpparams = ohHttpParams
        it.success = {
            val result = it as String
            try {
                val modeIv = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (modeIv.code == 1000) {
                    try {
                        // When the target class is String the raw data field is read with
                        // JSONObject; otherwise data is re-serialized and parsed by Gson into the
                        // class.
                        val resultIv = if (PushLisData::class.java == String::class.java) {
                            JSONObject(result).getString("data") as PushLisData
                        } else{
                            GsonUtil.getGson()
                                .fromJson(
                                    GsonUtil.getGson().toJson(modeIv.data),
                                    PushLisData::class.java
                                ) as PushLisData
                        }
                        success(
                            resultIv
                        )
                    } catch (e: Exception) {
                        // A conversion failure is printed with the raw reply and success is
                        // skipped; the error does not reach the outer catch.
                        e.printStackTrace()
                        println(result + " ----------------------------")
                    }
                } else {
                    when (modeIv.code) {
                        1102 -> {
                            // Code 1102 posts GetResultRunnable to the main handler only if
                            // READ_PHONE_STATE is granted.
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
                            // The context reference is read again with a safe call, so an empty
                            // reference skips the start while the user info below is still
                            // cleared.
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Messages longer than 200 characters are swapped for a fixed notice;
                            // a 201-character message is replaced, while a 200-character one is
                            // shown unchanged.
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
                // Failures while parsing BaseMode land here and log the raw reply.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
    }
}
