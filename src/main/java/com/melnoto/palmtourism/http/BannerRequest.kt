/*
 * Configures a supplied HttpRequests to POST the given params to Api.BANNER and deliver the
 * response data as a list of ImgAdMode. The BaseMode envelope is parsed first, and only code 1000
 * with non-null data reaches success_. The 1102, 1103 and other codes are handled here, with a
 * permission-gated runnable, a login redirect, or a toast. error_ runs only on transport failure,
 * not on error codes or parse errors.
 */
package com.melnoto.palmtourism.http

import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

class BannerRequest(private val ohHttpParams: OhHttpParams, private val success_: (data: ArrayList<ImgAdMode>) -> Unit,
                    private val error_: () -> Unit) :
    (HttpRequests) -> Unit {
    /**
     * Two-argument form for callers that need no failure callback; error_ becomes a no-op.
     */
    constructor(ohHttpParams: OhHttpParams, success: (ArrayList<ImgAdMode>) -> Unit) : this(ohHttpParams, success, {})

    override fun invoke(httpRequests: HttpRequests) {
        httpRequests.apply {
            url = Api.BANNER
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                HttpManager.run {
                    val result = it as String
                    try {
                        fun <T> when_(c: Class<T>) {
                            if (c != String::class.java) {
                                val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                                // Both checks must pass: a code of 1000 with null data falls
                                // through to the when, matches no case, and shows the server
                                // message as a toast.
                                if (baseMode.data != null && baseMode?.code == 1000) {
                                    val dataStr = GsonUtil.getGson().toJson(baseMode?.data).toString()
                                    // jsonToArrayList, reached inside HttpManager.run, rebuilds
                                    // the re-serialized data as a list of c elements.
                                    val t = jsonToArrayList(dataStr, c)
                                    success_(t as ArrayList<ImgAdMode>)
                                } else {
                                    when (baseMode?.code) {
                                        1102 -> {
                                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!,
                                                    "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                                                // Posts GetResultsRunnable only when
                                                // READ_PHONE_STATE is granted; otherwise 1102 has no
                                                // effect.
                                                MyApplication.mHandler.post(GetResultsRunnable)
                                            }
                                        }
                                        // Opens LoginActivity in a new task, shows a login-expired
                                        // tip and clears Statices.userInfoMode.
                                        1103 -> {
                                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            MyApplication.context!!.get()?.startActivity(intent)
                                            MyApplication.context!!.get()?.let { context ->
                                                ToastUtil.showTip(context, "登录过期，请重新登录")
                                            }
                                            Statices.userInfoMode = null
                                        }
                                        else -> baseMode?.run {
                                            // Messages over 200 characters are swapped for a fixed
                                            // generic service-error tip.
                                            if (message.length > 200) {
                                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                            } else {
                                                ToastUtil.showTip(MyApplication.context!!.get(), message)
                                            }
                                        }
                                    }
                                }

                            }
                        }
                        when_(ImgAdMode::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AbLogUtil.e(" -----------", result)
                    }
                }
            }
            // Only error_ runs here: code, message and exception are dropped, and
            // HttpManager.fail_ is not used, unlike the other requests.
            fail = { code, message, exception ->
                error_()
            }
        }
    }
}
