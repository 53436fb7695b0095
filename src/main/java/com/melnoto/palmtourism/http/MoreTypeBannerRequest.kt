/*
 * Configures an HttpRequests as a POST for the more-category banner list and turns its JSON reply
 * into a list of MoreTypeBanner for the caller's callback. The reply is first read as a BaseMode
 * envelope, and only code 1000 with non-null data reaches the callback. Other codes act on
 * app-wide state: 1102 may post GetResultsRunnable, 1103 opens login and clears
 * Statices.userInfoMode, and anything else shows a toast. Transport failures go to
 * MoreTypeBannerFailure.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.MoreTypeBanner
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Des：获得更多分类列表 Banner
 */
internal class MoreTypeBannerRequest(private val success: (ArrayList<MoreTypeBanner>) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.MORETYPEBANNER
        http.requestType = HttpRequests.POST
        // Uses the shared HttpManager.params, so whatever that object holds when the request is
        // sent is what gets posted.
        http.ohhttpparams = HttpManager.params
        http.success = {
            val result = it as String
            try {
                // Compares two fixed classes, so the condition holds and parsing always runs.
                if (MoreTypeBanner::class.java != String::class.java) {
                    val baseMode = GsonUtil.getGson()
                            .fromJson<BaseMode>(result, BaseMode::class.java)

                    if (baseMode.data != null && baseMode.code == 1000) {

                        // The data part is written back to JSON text so that jsonToArrayList can
                        // parse it as MoreTypeBanner elements.
                        val mList = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), MoreTypeBanner::class.java)
                        success(mList)

                    } else {
                        when (baseMode.code) {
                            // If READ_PHONE_STATE is not granted, code 1102 does nothing at all.
                            1102 -> if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultsRunnable)
                            }
                            1103 -> {
                                // Login expired: open the login screen and drop the cached user
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Example: a 250-character message shows the generic text, while a
                                // 40-character one is shown as sent.
                                if (baseMode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches parse errors, a null context hit by !!, and any exception thrown by the
                // success callback, logging the raw reply instead of showing anything.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        http.fail = MoreTypeBannerFailure
    }
}
