/*
 * Builds the POST request for the county banner list at Api.SITE_BANNER_LIST and parses its
 * success body. The BaseMode envelope is accepted only when data is non-null and code is 1000. In
 * that case data is re-serialized and passed to HttpManager.jsonToArrayList with CountyBannerBean
 * as the element class, and that result goes to onSuccess. Other outcomes are handled inside the
 * callback without calling onSuccess, and no fail handler is set.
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
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * 县区banner列表接口
 */
internal class CountyInfoListHttpSetup(
        private val ohHttpParams: OhHttpParams,
        private val onSuccess: (response: Any?) -> Unit) : Function1<HttpRequests, Unit> {

    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.SITE_BANNER_LIST
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = { response ->
                val r = response as String
                try {
                    if (CountyBannerBean::class.java != String::class.java) {
                        val baseMode = GsonUtil.getGson().fromJson(r, BaseMode::class.java)
                        // Both conditions matter. A body with code 1000 but null data falls into
                        // the when below, matches no case there, and shows its message as a tip.
                        if (baseMode.data != null && baseMode.code == 1000) {
                            // There is no inner catch around this conversion, so a failure here
                            // reaches the outer catch, which logs the raw body.
                            val data = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), CountyBannerBean::class.java)
                            onSuccess.invoke(data)
                        } else {
                            when (baseMode.code) {
                                1103 -> {
                                    val intent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.getContext()!!.get()?.startActivity(intent)
                                    // On expiry this request also shows a re-login tip, but only
                                    // if the context reference still yields a context.
                                    MyApplication.getContext()!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                    Statices.userInfoMode = null
                                }
                                1102 -> {
                                    // GetResultsRunnable is posted only when READ_PHONE_STATE has
                                    // been granted; otherwise 1102 does nothing.
                                    if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                            == PackageManager.PERMISSION_GRANTED) {//已经授权
                                        MyApplication.mHandler.post(GetResultsRunnable)
                                    }
                                }
                                else -> {
                                    // Messages longer than 200 characters are swapped for the
                                    // fixed service-error tip; shorter ones are shown verbatim.
                                    if (baseMode.message.length > 200) {
                                        ToastUtil.showTip(MyApplication.getContext()!!.get(), "服务异常，请稍后再试。")
                                    } else {
                                        ToastUtil.showTip(MyApplication.getContext()!!.get(), baseMode.message)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", r)
                }
            }
        }
    }
}
