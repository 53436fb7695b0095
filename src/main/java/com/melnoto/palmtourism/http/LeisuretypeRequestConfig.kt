/*
 * Sets up a GET request to the leisure-type endpoint and turns a successful reply into a list of
 * FilterMode items for the caller. invoke sets the URL with the parameter string appended. It then
 * installs a success handler that parses the body as BaseMode inside HttpManager.run, which makes
 * the jsonToArrayList helper reachable. Code 1000 with data goes to the callback. Codes 1102 and
 * 1103, and all other codes, are handled through the shared MyApplication context and handler and
 * the Statices user state. Any exception raised in the handler is caught and logged.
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
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Instances are passed wherever a (HttpRequests) -> Unit is expected; invoke only fills in fields
 * of the given HttpRequests and does not start the request itself.
 */
internal class LeisuretypeRequestConfig(
    private val ohHttpParams: OhHttpParams,
    private val success: ((ArrayList<FilterMode>) -> Unit)
) : (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {
        // This GET carries its parameters in the URL, so the parameter string is appended to
        // Api.LEISURETYPE rather than set as ohhttpparams the way the POST configs do.
        it.url = Api.LEISURETYPE + ohHttpParams.getParamString()

        it.requestType = HttpRequests.GET
        // Inside this lambda it is the response body, not the HttpRequests, and it is cast to
        // String before Gson parses it.
        it.success = {
            HttpManager.run {
                try {
                    // FilterMode and String are distinct classes, so this comparison is true and
                    // every body is parsed as BaseMode.
                    if (FilterMode::class.java != String::class.java) {
                        val baseModel = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                        // Both conditions are needed to reach the callback; a body like
                        // {code:1000, data:null} fails here, and since 1000 matches neither listed
                        // case it lands in the else branch and shows the server message.
                        if (baseModel.data != null && baseModel.code == 1000) {
                            // The data field is written back to JSON text so that jsonToArrayList
                            // can decode it again with FilterMode as the element class.
                            success.invoke(
                                jsonToArrayList(
                                    GsonUtil.getGson()
                                        .toJson(baseModel.data).toString(),
                                    FilterMode::class.java
                                )
                            )
                        } else {
                            when (baseModel.code) {
                                1102 -> {
                                    // For code 1102, GetResultsRunnable is posted only when
                                    // READ_PHONE_STATE is granted; otherwise nothing happens for
                                    // this response.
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
                                    // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity
                                    // is called from a non-Activity context, which the stored
                                    // MyApplication context may be.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication.context!!.get()?.let { context ->
                                        ToastUtil.showTip(
                                            context,
                                            "登录过期，请重新登录"
                                        )
                                    }
                                    // The cached user is cleared only after the login screen has
                                    // been started.
                                    Statices.userInfoMode = null
                                }
                                else -> {
                                    // Long messages are replaced by a fixed tip: a 250-character
                                    // message shows the generic text, while a 40-character one is
                                    // shown as sent.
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
                    // This catch also receives a Gson syntax error or a NullPointerException
                    // thrown by context!!; the raw body is logged so the failing reply can be
                    // inspected.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", it!! as String)
                }
            }
        }
    }
}
