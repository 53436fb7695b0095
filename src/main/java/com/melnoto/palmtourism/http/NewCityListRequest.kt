/*
 * Follows the same flow as NetRedListRequest, but posts to Api.CCDLIST and reports transport
 * failures through NewCityListFail. The body is read as a BaseMode envelope. Code 1000 maps data
 * to NewCityMode, caches it and passes it to success_. Codes 1102 and 1103 start recovery, and
 * other codes become a toast. Both classes cache under the same XmlKeys.HOME_NEWS key, so
 * whichever request succeeds last leaves its NewCityMode there.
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
import com.abase.util.WjSharedPreferences
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.NewCityMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Passed to HttpRequests as its setup lambda. The three constructor values are held until invoke
 * copies them onto the request.
 */
class NewCityListRequest(private val ohHttpParams: OhHttpParams, private val success_: ((s: NewCityMode) -> Unit),
                         private val finsh_: (() -> Unit)) : ((HttpRequests) -> Unit) {
    override fun invoke(http: HttpRequests) {
        http.url=Api.CCDLIST
        http.requestType=HttpRequests.POST
        http.ohhttpparams=ohHttpParams
        // The String cast is outside the try, so the catch at the end covers only parsing and
        // handling.
        http.success={
            val result=it as String
            try {
                // Parsing the envelope first gives code and message without knowing the shape of
                // data.
                val base = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (base.code== 1000) {
                    if (NewCityMode::class.java == String::class.java) {
                        val result_ =
                            (JSONObject(result).getString("data") ?: "") as NewCityMode
                        val json = GsonUtil.gson2String(result_)
                        WjSharedPreferences.init(MyApplication.context!!.get())
                                .setValues(XmlKeys.HOME_NEWS, json)
                        success_(result_)
                    } else {
                        try {
                            // The toJson and fromJson round trip turns the generic data object
                            // into a NewCityMode. If it fails, the raw body is printed and
                            // success_ is skipped.
                            val result_ = GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(base.data),
                                NewCityMode::class.java
                            )
                            val json = GsonUtil.gson2String(result_)
                            // Because this key is shared with NetRedListRequest, this write
                            // replaces any model that request stored.
                            WjSharedPreferences.init(MyApplication.context!!.get())
                                    .setValues(XmlKeys.HOME_NEWS, json)
                            success_(result_)
                        } catch (e: Exception) {
                            e.printStackTrace()

                            println("$result ----------------------------")
                        }
                    }
                } else {
                    when (base.code) {
                        1102 -> {
                            // For 1102, GetResultRunnable is posted only when READ_PHONE_STATE is
                            // granted. Without the permission the code is ignored.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                MyApplication.mHandler.post(
                                    GetResultRunnable
                                )
                            }
                        }
                        // Code 1103 sends the user to login. NEW_TASK is required because the
                        // start does not come from an Activity, and the user info is dropped after
                        // the launch.
                        1103 -> {
                            val inte =
                                Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            inte.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(inte)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // The 200-character limit decides the toast. For example, a
                            // 300-character message gets the fixed text, while a short one is
                            // shown unchanged.
                            if (base.message.length > 200)
                                ToastUtil.showTip(
                                    MyApplication.context!!.get(),
                                    "服务异常，请稍后再试。"
                                )
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), base.message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors in envelope parsing are logged together with the body, and the user sees
                // nothing.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        // Completion and failure handlers are attached, and HttpRequests calls them later.
        http.finsh=finsh_
        http.fail=NewCityListFail
    }
}
