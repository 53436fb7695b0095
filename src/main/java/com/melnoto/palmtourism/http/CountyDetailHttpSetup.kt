/*
 * Builds the POST request for a county detail lookup. invoke fills the given HttpRequests with
 * Api.SITE_DETAIL, the caller's parameters and a success callback. The callback reads the body as
 * a BaseMode envelope. Code 1000 maps its data to a CountyDetailBean and hands it to onSuccess.
 * Codes 1103 and 1102, and any other code, are handled on the spot without calling onSuccess. No
 * fail handler is set here.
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
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * 县区详情
 */
internal class CountyDetailHttpSetup(
        private val ohHttpParams: OhHttpParams,
        private val onSuccess: (response: Any?) -> Unit) : Function1<HttpRequests, Unit> {

    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.SITE_DETAIL
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = { response ->
                val r = response as String
                try {
                    // Every later branch keys off BaseMode.code. A body Gson cannot read as
                    // BaseMode ends in the outer catch, which logs the raw text and calls nothing
                    // else.
                    val baseMode = GsonUtil.getGson().fromJson(r, BaseMode::class.java)
                    if (baseMode.code == 1000) {
                        if (CountyDetailBean::class.java == String::class.java) {
                            val jsonObject = JSONObject(r)
                            val string = jsonObject.getString("data")
                            onSuccess.invoke(string as? CountyDetailBean ?: "".toString() as CountyDetailBean)
                        } else {
                            try {
                                // baseMode.data is written back to JSON and read again as
                                // CountyDetailBean, so whatever shape Gson gave the data field
                                // becomes the bean. If that mapping throws, the inner catch prints
                                // the raw body and onSuccess is skipped.
                                val data = GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(baseMode.data),
                                        CountyDetailBean::class.java
                                )
                                onSuccess.invoke(data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println(r + " ----------------------------")
                            }
                        }
                    } else {
                        when (baseMode.code) {
                            1103 -> {
                                // 1103 opens LoginActivity. FLAG_ACTIVITY_NEW_TASK is needed
                                // because the start comes from the application context rather than
                                // an activity. The stored user info is cleared after the start.
                                val intent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.getContext()!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            1102 -> {
                                // For 1102, GetResultRunnable is posted to MyApplication.mHandler
                                // only when READ_PHONE_STATE is already granted. Without the
                                // permission nothing happens.
                                if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                        == PackageManager.PERMISSION_GRANTED) {//已经授权
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            else -> {
                                // Any other code shows the server message as a tip, but messages
                                // over 200 characters are replaced by a fixed service-error tip. A
                                // 250-character message gives the fixed text, while one of exactly
                                // 200 is shown as is.
                                if (baseMode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), baseMode.message)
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
