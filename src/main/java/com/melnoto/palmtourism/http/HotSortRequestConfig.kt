/*
 * Builds a GET request to Api.HOTESORT and turns the reply into a list of FilterMode for the
 * caller. An instance is passed an HttpRequests and its invoke sets the URL, request type and
 * success handler. The handler parses the body as BaseMode. Only code 1000 with non-null data
 * reaches the callback. Other codes open login, may post a runnable or show a toast. No fail
 * handler is set.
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

class HotSortRequestConfig(
    private val ohHttpParams: OhHttpParams,
    private val success: (ArrayList<FilterMode>) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(h: HttpRequests) {
        // Because this is a GET, the parameters are appended to the URL as a query string, and
        // ohhttpparams is not assigned.
        h.url = Api.HOTESORT + ohHttpParams.getParamString()
        h.requestType = HttpRequests.GET
        h.success = {
            HttpManager.run {
                val response = it as String
                try {
                    // The two classes always differ, so this check always passes and the parse
                    // below always runs.
                    if (FilterMode::class.java != String::class.java) {
                        var baseMode = GsonUtil.getGson().fromJson<BaseMode>(response, BaseMode::class.java)
                        // Both conditions must hold. For example, code 1000 with null data matches
                        // no when branch, so it falls to the else toast with baseMode.message.
                        if (baseMode.data != null && baseMode.code == 1000) {
                            // The data is serialized back to JSON text and handed to
                            // jsonToArrayList with FilterMode as the element class.
                            success(
                                jsonToArrayList(
                                    GsonUtil.getGson().toJson(baseMode.data).toString(),
                                    FilterMode::class.java
                                )
                            )
                        } else when (baseMode.code) {
                            1103 -> {
                                // The !! throws if MyApplication.context is null, and the outer
                                // catch then only logs the response.
                                var intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent?.run {
                                    // Starting an activity from a context that is not an Activity
                                    // requires FLAG_ACTIVITY_NEW_TASK.
                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                }
                                MyApplication.context!!.get()?.let {
                                    ToastUtil.showTip(
                                        it,
                                        "登录过期，请重新登录"
                                    )
                                }

                                // The stored user info is cleared after the login screen and the
                                // toast have been requested.
                                Statices.userInfoMode = null
                            }
                            1102 -> {
                                // The !! on get() throws if the referenced context is gone, and
                                // the outer catch logs the response instead.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                )//已授权时才执行
                                    // GetResultsRunnable is posted on the main handler only while
                                    // READ_PHONE_STATE is granted.
                                    MyApplication.mHandler.post(GetResultsRunnable)
                            }
                            else ->
                                if (baseMode.message.length > 200)
                                    // For example, a 250-character message is replaced by this
                                    // fixed notice, while a 30-character message is shown as sent.
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                else
                                    ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions from parsing, from the branches above or from the success
                    // callback itself all end here and are only logged with the raw response.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", response)
                }

            }
        }
    }
}
