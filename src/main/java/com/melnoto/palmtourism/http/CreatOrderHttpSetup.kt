/*
 * Builds the POST request that creates an order at Api.POSTORDER with the caller's parameters. Its
 * success callback parses the body as a BaseMode envelope. For code 1000 it converts data to an
 * OrderMode and passes that to onSuccess. Codes 1103, 1102 and any other code are dealt with
 * inside the callback. Failures reported by HttpRequests go to CreatOrderFailHandler, which passes
 * them on to HttpManager.fail_.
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
import com.melnoto.palmtourism.data.mode.OrderMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * 创建订单
 */
internal class CreatOrderHttpSetup(
        private val ohHttpParams: OhHttpParams,
        private val onSuccess: (response: Any?) -> Unit) : Function1<HttpRequests, Unit> {

    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.POSTORDER
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = { response ->
                val r = response as String
                try {
                    // If the body cannot be read as BaseMode, the exception lands in the outer
                    // catch, which prints the stack trace and logs the raw response. onSuccess is
                    // not called in that case.
                    val baseMode = GsonUtil.getGson().fromJson(r, BaseMode::class.java)
                    if (baseMode.code == 1000) {
                        if (OrderMode::class.java == String::class.java) {
                            val jsonObject = JSONObject(r)
                            val string = jsonObject.getString("data")
                            onSuccess.invoke(string as? OrderMode ?: "".toString() as OrderMode)
                        } else {
                            try {
                                // The data field goes through a JSON round trip so it can be read
                                // as OrderMode. A mismatch is caught by the inner catch, the raw
                                // body is printed, and onSuccess is skipped.
                                val data = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(baseMode.data),
                                        OrderMode::class.java
                                )
                                onSuccess.invoke(data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println(r + " ----------------------------")
                            }
                        }
                    } else {
                        when (baseMode.code) {
                            1103 -> {
                                // On 1103 the login screen is opened from the application context,
                                // hence FLAG_ACTIVITY_NEW_TASK. Statices.userInfoMode is then set
                                // to null so the old user info is dropped.
                                val intent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.getContext()!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            1102 -> {
                                // On 1102, GetResultRunnable is posted to MyApplication.mHandler,
                                // but only if READ_PHONE_STATE has already been granted.
                                if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                        == PackageManager.PERMISSION_GRANTED) {//已经授权
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            else -> {
                                // The 200-character limit keeps overlong server messages out of
                                // the tip: a 201-character message shows the fixed service-error
                                // text instead.
                                if (baseMode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), baseMode.message)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", r)
                }
            }
            // CreatOrderFailHandler is a singleton object with no state, so every order request
            // shares the same failure handler.
            fail = CreatOrderFailHandler
        }
    }
}
