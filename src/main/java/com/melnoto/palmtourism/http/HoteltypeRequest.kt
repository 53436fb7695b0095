/*
 * Fetches the hotel type filter options with a GET and hands them to the caller as an ArrayList of
 * FilterMode. invoke acts as a configuration block for an HttpRequests: it sets the URL, the
 * method and the handlers, and the framework runs the request. The reply is parsed as BaseMode.
 * Valid data goes through HttpManager.jsonToArrayList, and other codes go through the same 1102,
 * 1103 and message handling as the hotel list request.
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

class HoteltypeRequest(private val ohHttpParams: OhHttpParams,private val success: (ArrayList<FilterMode>) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(request: HttpRequests) {
        request.apply {
            // Because this is a GET, the params are appended to the URL as a query string rather
            // than sent as a body.
            url = Api.HOTELTYPE+ohHttpParams.getParamString()
            requestType = HttpRequests.GET
            success = { response ->
                val result = response as String
                try {
                    if (FilterMode::class.java != String::class.java) {
                        val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                        // Success needs both code 1000 and non-null data; code 1000 with null data
                        // falls to the else branch below and shows baseMode.message.
                        if ( baseMode.data != null && baseMode.code == 1000) {
                            // The data is written back to JSON so that jsonToArrayList can rebuild
                            // it as typed FilterMode items.
                            this@HoteltypeRequest.success.invoke(HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), FilterMode::class.java))
                        } else {
                            when (baseMode.code) {
                                1102 -> {
                                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                        // This code path posts GetResultsRunnable, not the
                                        // GetResultRunnable used by the hotel list request.
                                        MyApplication.mHandler.post(GetResultsRunnable)
                                    }
                                }
                                1103 -> {
                                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    // Unlike the hotel list request, this path also shows a "login
                                    // expired, please log in again" tip after starting the login
                                    // screen.
                                    MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                    Statices.userInfoMode = null
                                }
                                else -> {
                                    // Messages longer than 200 characters are swapped for a
                                    // generic "service error, try again later" tip.
                                    if (baseMode.message.length > 200) ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                    else ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors are logged with the raw response, and success is never called.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            fail = { code, message, throwable -> HttpManager.fail_(code, message, throwable) }
        }
    }
}
