/*
 * Builds the POST request for the WDPL endpoint from caller-supplied params and turns its JSON
 * reply into a callback. As a (HttpRequests) -> Unit, invoke fills in the url, method, params and
 * the success and fail handlers on the given request. The success handler parses the reply into
 * BaseMode. Only code 1000 with non-null data reaches success_; codes 1102, 1103 and every other
 * code are handled here through MyApplication state and toasts. Transport failures go to
 * HttpManager.fail_.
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
import com.melnoto.palmtourism.data.mode.CommentItem
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

// WDPL请求的返回使用
internal class HttpManagerWdpl(private val ohHttpParams: OhHttpParams, private val success_: (Any?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.WDPL
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // Both conditions are needed for success. For example, code 1000 with null
                    // data drops into the when below, matches neither 1102 nor 1103, and shows the
                    // message toast.
                    if (baseMode.data == null || baseMode.code != 1000) {
                        when (baseMode.code.toInt()) {
                            1102 -> {
                                // If the context or the value from get() is null, the !! throws
                                // and the outer catch logs the raw reply instead.
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    // Code 1102 posts GetResultsRunnable to the main handler,
                                    // only when phone-state permission is granted.
                                    MyApplication.mHandler.post(GetResultsRunnable)
                                }
                            }
                            1103 -> {
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // Android requires NEW_TASK when startActivity is called from a
                                // non-Activity context, and the context here comes from
                                // MyApplication rather than from a screen.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                MyApplication.context!!.get()?.apply {
                                    ToastUtil.showTip(this, "登录过期，请重新登录")
                                }
                                // The cached user is dropped after the login screen is launched
                                // and the expiry tip is shown.
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages longer than 200 characters are replaced by a fixed
                                // service-error tip. A 250-character message shows the tip, while
                                // a 20-character one is shown as is. A null message throws here
                                // and lands in the catch.
                                if (baseMode.message!!.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message!!)
                                }
                            }
                        }
                    } else {
                        // The data is written back to JSON text and passed with CommentItem to
                        // HttpManager.jsonToArrayList, and whatever that returns goes to success_.
                        success_(HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), CommentItem::class.java))
                    }
                } catch (e: Exception) {
                    // Any parse or handling failure ends here without calling success_, and the
                    // raw reply is logged for inspection.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            fail = { code: Int, msg: String?, t: Throwable? -> HttpManager.fail_(code, msg, t) }
        }
    }
}
