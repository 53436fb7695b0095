/*
 * Sets up the POST for the LSLB endpoint and turns a successful reply into JsonObject elements, so
 * callers read fields without a model class. Parsing runs inside HttpManager.run to reach
 * jsonToArrayList. The reply code then picks one outcome: the callback, posting
 * GetResultsRunnable, sending the user to LoginActivity, or a tip. Unlike the other configs, an
 * exception while handling the body also shows a generic tip before the body is logged.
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
import com.google.gson.JsonObject
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * POSTs the given parameters to LSLB and hands the page of viewed items to success.
 */
internal class LslbRequestConfig(private val ohHttpParams: OhHttpParams, private val success: (ArrayList<JsonObject>) -> Unit) : (HttpRequests) -> Unit {
    /**
     * Only fields of the passed HttpRequests are set; running the request is left to whoever
     * applies this config.
     */
    override fun invoke(it: HttpRequests) {
        it.url = Api.LSLB
        it.requestType = HttpRequests.POST
        // The caller's parameters are sent as the POST body, not appended to the URL.
        it.ohhttpparams = ohHttpParams

        // Within this lambda it is the response body, which is cast to String for Gson.
        it.success = {
            HttpManager.run {
                try {
                    // JsonObject and String are different classes, so this test is true and every
                    // body goes through BaseMode.
                    if (JsonObject::class.java != String::class.java) {
                        val baseModel = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                        // The callback needs both data and code 1000; {code:1000, data:null} falls
                        // through to the when and, matching neither 1102 nor 1103, shows the
                        // server message.
                        if (baseModel.data != null && baseModel.code == 1000) {
                            // The label makes sure the constructor's callback is called rather
                            // than any same-named member reachable through run's HttpManager
                            // receiver; data is re-serialized so jsonToArrayList can decode it as
                            // JsonObject elements.
                            this@LslbRequestConfig.success(jsonToArrayList(
                                GsonUtil.getGson()
                                    .toJson(baseModel.data).toString(),
                                JsonObject::class.java
                            ))
                        } else {
                            when (baseModel.code) {
                                1102 -> {
                                    // Code 1102 posts GetResultsRunnable only when READ_PHONE_STATE is
                                    // granted; otherwise the response is ignored.
                                    if (ContextCompat.checkSelfPermission(
                                            MyApplication.context!!.get()!!,
                                            Manifest.permission.READ_PHONE_STATE
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        MyApplication.mHandler.post(GetResultsRunnable)
                                    }
                                }
                                1103 -> {
                                    val intent =
                                        Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                    // The new-task flag is needed because startActivity is called
                                    // on a context that is not an Activity.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication.context!!.get()?.let { context ->
                                        ToastUtil.showTip(
                                            context,
                                            "登录过期，请重新登录"
                                        )
                                    }
                                    // Clearing the cached user happens after the login screen and
                                    // tip have been issued.
                                    Statices.userInfoMode = null
                                }
                                else -> {
                                    // For example, a 220-character message gives the generic tip,
                                    // while "not found" would be shown as is.
                                    if (baseModel.message.length > 200) {
                                        ToastUtil.showTip(
                                            MyApplication.context!!.get(),
                                            "服务异常，请稍后再试。"
                                        )
                                    } else {
                                        ToastUtil.showTip(
                                            MyApplication.context!!.get(),
                                            baseModel.message
                                        )
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A null context here is skipped by the safe calls, so the tip is simply not
                    // shown.
                    e.printStackTrace()
                    // A failed parse or cast shows a generic tip and logs the raw body.
                    MyApplication.context?.get()?.let { context ->
                        ToastUtil.showTip(
                            context,
                            "服务异常，请稍后再试。"
                        )
                    }
                    AbLogUtil.e(" -----------", it!! as String)
                }
            }
        }
    }
}
