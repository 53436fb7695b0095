/*
 * Sends a POST to Api.PUSHTYPE and returns the reply as a list of PlayerPushType. invoke sets the
 * URL, parameters and method on the HttpRequests and attaches success and failure handlers. The
 * success handler parses a BaseMode envelope and needs both a non-null data field and code 1000 to
 * call onSuccess. Other replies lead to a login redirect with a toast, a permission-gated
 * GetResultsRunnable, or a message toast.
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
import com.melnoto.palmtourism.data.mode.PlayerPushType
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

class PushtypeRequestBuilder(
    private val ohHttpParams: OhHttpParams,
    private val onSuccess: (Any) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.PUSHTYPE
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST
        // The cast to String happens before the try, so its failure is not caught here.
        http.success = {
            val manager = HttpManager
            val s1 = it as String
            try {
                if (PlayerPushType::class.java == String::class.java) {
                } else {
                    val baseMode = GsonUtil.gson.fromJson(s1, BaseMode::class.java)
                    // Both conditions are required: a reply with code 1000 but null data falls
                    // into the when below, matches no listed code and toasts baseMode.message.
                    if (baseMode.data != null && baseMode.code == 1000) {
                        // data is re-serialized to JSON and handed to HttpManager.jsonToArrayList
                        // with PlayerPushType, and its result goes to onSuccess as Any.
                        onSuccess(
                            manager.jsonToArrayList(
                                GsonUtil.gson.toJson(baseMode.data).toString(),
                                PlayerPushType::class.java
                            )
                        )
                    } else {
                        // For 1103 LoginActivity is opened with FLAG_ACTIVITY_NEW_TASK because the
                        // context is the application's, a re-login toast is shown and
                        // Statices.userInfoMode is cleared.
                        when (baseMode.code) {
                            // session expired: back to the login screen
                            1103 -> {
                                val intent =
                                    Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                Statices.userInfoMode = null
                            }
                            1102 -> {
                                // For 1102, GetResultsRunnable is posted only when READ_PHONE_STATE is
                                // granted; otherwise nothing happens.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) { // 已授权，直接调用
                                    MyApplication.mHandler.post(GetResultsRunnable)
                                }
                            }
                            else -> when (baseMode.message.length) {
                                in 0..200 -> ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message);
                                else -> ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches malformed JSON and errors thrown while handling a code, then logs the
                // raw body without notifying the caller.
                e.printStackTrace()
                AbLogUtil.e(" -----------", s1)
            }
            Unit
        }
        http.fail = { i: Int, s: String?, throwable: Throwable? ->
            HttpManager.fail_(i, s, throwable)
        }
    }
}
