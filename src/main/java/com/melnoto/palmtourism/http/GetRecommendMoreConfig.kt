/*
 * Configures a POST request for more recommendations. invoke sets the endpoint, the request type,
 * the caller's parameters and a success handler on the given HttpRequests. The handler parses the
 * body as a BaseMode envelope. Code 1000 hands its data to the caller as a RecommendMode. Code
 * 1102 may post GetResultRunnable, code 1103 redirects to login, and other codes show a toast.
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
import com.melnoto.palmtourism.data.mode.RecommendMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * Describe: 推荐更多
 */
internal class GetRecommendMoreConfig(private val ohHttpParams: OhHttpParams, private val success: (mode: RecommendMode) -> Unit) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.RECOMMEND_MORE
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                // A body that cannot be parsed as BaseMode is caught below and logged, and the
                // caller hears nothing.
                var mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    try {
                        val json = if (RecommendMode::class.java == String::class.java) {
                            val jsonObject = JSONObject(result)
                            jsonObject.getString("data") as RecommendMode
                        } else {
                            // data is serialised back to JSON and read again as RecommendMode. A
                            // conversion error prints the raw body and skips success.
                            GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data),
                                    RecommendMode::class.java)
                        }
                        success.invoke(json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        println("$result ----------------------------")
                    }

                } else {
                    when (mode.code) {
                        1102 -> {
                            // The runnable is posted only when READ_PHONE_STATE is granted, so
                            // without that permission code 1102 is silently ignored.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!,
                                            Manifest.permission.READ_PHONE_STATE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            val intent=Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // The new-task flag lets the login activity start from the context
                            // held by MyApplication.
                            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // The stored user info is reset to null once the login screen has been
                            // requested.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Server messages over 200 characters give way to a fixed notice, so a
                            // 201-character message is never shown.
                            if (mode.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
    }
}
