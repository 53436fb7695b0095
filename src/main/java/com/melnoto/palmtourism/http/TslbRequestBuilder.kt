/*
 * Configures a POST request for the suggestion list and turns its JSON reply into a list of
 * SuggestionMode for the caller. The class is itself a (HttpRequests) -> Unit, so applying an
 * instance to a HttpRequests fills in its url, method, parameters and callbacks. The reply is
 * parsed as BaseMode and branched on its code. Code 1000 with data hands the list to success, 1102
 * and 1103 trigger app-wide actions, and any other code shows the server message; finish and
 * transport failures are routed to the supplied lambda and HttpManager.fail_.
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
import com.melnoto.palmtourism.data.mode.SuggestionMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * 描述：建议列表 数据请求
 */
internal class TslbRequestBuilder(
    private val ohHttpParams: OhHttpParams,
    private val success: (ArrayList<SuggestionMode>) -> Unit,
    private val finish: () -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {
        it.url = Api.TSLB
        it.requestType = HttpRequests.POST
        it.ohhttpparams = ohHttpParams
        it.success = {
            val result = it as String
            try {
                val modeIv = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                // All three conditions must hold for success; a 1000 reply whose data is null
                // drops into the else branch and, matching no special code, shows its message as a
                // toast.
                if (modeIv != null && modeIv.data != null && modeIv.code == 1000) {
                    // data is serialized back to JSON text so HttpManager.jsonToArrayList can
                    // rebuild it as typed SuggestionMode entries.
                    val it = GsonUtil.getGson().toJson(modeIv.data).toString()
                    val resultIv = HttpManager.jsonToArrayList(it, SuggestionMode::class.java)
                    success(
                        resultIv
                    )
                } else {
                    when (modeIv.code) {
                        1102 -> {
                            // GetResultsRunnable is posted to the main handler only when
                            // READ_PHONE_STATE is granted; otherwise code 1102 does nothing.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                MyApplication.mHandler.post(GetResultsRunnable)
                            }
                        }
                        1103 -> {
                            // 登录过期：跳转登录页并清除用户信息
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                            // FLAG_ACTIVITY_NEW_TASK, set on the intent above, lets the start work
                            // from a context that is not an Activity.
                            MyApplication.context!!.get()?.startActivity(intent)
                            if (MyApplication.context!!.get() != null) {
                                ToastUtil.showTip(
                                    MyApplication.context!!.get(),
                                    "登录过期，请重新登录"
                                )
                            }
                            // User info is cleared after the redirect, so later code sees a
                            // logged-out state.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Messages over 200 characters are replaced by a fixed notice; for
                            // example a 250-character message shows the generic text, while a
                            // 40-character one is shown as is.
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
                e.printStackTrace()
                // Any exception thrown while parsing or handling the reply is caught here and the
                // raw reply is logged, so a failure before success leaves the caller without data.
                AbLogUtil.e(" -----------", result)
            }
        }
        it.finsh = finish
        it.fail = { code: Int, message: String?, throwable: Throwable? ->
            HttpManager.fail_(code, message, throwable)
        }
    }


}
