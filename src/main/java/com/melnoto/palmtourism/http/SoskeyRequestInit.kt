/*
 * Sends a POST to Api.SOSKEY and handles its reply. The class is a function over HttpRequests, so
 * it can be passed wherever a (HttpRequests) -> Unit is expected. The reply body is parsed as
 * BaseMode. On code 1000, the access_key inside the "data" object is saved in WjSharedPreferences
 * and then the constructor callback runs. Other codes post GetResultRunnable, open the login
 * screen or show a tip. Parse errors are only printed and logged, and transport failures go to
 * SoskeyFail.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.abase.util.WjSharedPreferences
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * The constructor context is used only to open WjSharedPreferences, while the UI steps use
 * MyApplication.context. The callback takes no argument because the key is stored rather than
 * returned.
 */
internal class SoskeyRequestInit(
    private val ohHttpParams: OhHttpParams,
    private val context: Context,
    private val success: () -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.SOSKEY
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = success@{
                val resultString = it as String
                var mode: BaseMode? = null
                try {
                    mode = GsonUtil.getGson().fromJson<BaseMode>(resultString, BaseMode::class.java)
                    // Gson returns null for an empty body, so mode!! throws here. The outer catch
                    // then logs the body and no callback runs.
                    if (mode!!.code != 1000) {
                        when (mode!!.code) {
                            1102 -> {
                                // Code 1102 posts GetResultRunnable only if READ_PHONE_STATE
                                // is granted. Otherwise nothing happens and no tip is shown.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                /*强制退出，跳转登录*/
                                val ointent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // The activity is started from the application-level context
                                // rather than an Activity, which Android only allows with
                                // FLAG_ACTIVITY_NEW_TASK.
                                ointent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(ointent)
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // A message of 201 characters is replaced by the fixed tip, while
                                // one of exactly 200 characters is shown as sent.
                                if (mode!!.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else
                                {
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode!!.message)
                                }
                            }
                        }
                        // Leaving here keeps every non-1000 reply away from the key-saving steps
                        // and the success callback.
                        return@success
                    }
                    if (String::class.java == String::class.java) {
                        // "data" is read from the raw JSON text as a string and then parsed again
                        // as its own object. A missing "data" or "access_key" throws, so the outer
                        // catch logs the body and the callback is skipped.
                        val result = JSONObject(resultString).getString("data") ?: ""
                        if (!AbStrUtil.isEmpty(result.toString())) {
                            WjSharedPreferences.init(this@SoskeyRequestInit.context)
                                .setValues(XmlKeys.ACCESS_KEY, JSONObject(result).getString("access_key")
                                )
                        }
                        // This callback also runs when "data" is empty and nothing was stored.
                        this@SoskeyRequestInit.success()
                        return@success
                    }
                    try {
                        val bean = GsonUtil.getGson().fromJson(
                            GsonUtil.getGson().toJson(mode!!.data),
                            String::class.java
                        )
                        if (!AbStrUtil.isEmpty(bean.toString())) {
                            WjSharedPreferences.init(this@SoskeyRequestInit.context)
                                .setValues(XmlKeys.ACCESS_KEY, JSONObject(bean).getString("access_key")
                                )
                        }
                        this@SoskeyRequestInit.success()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        println("$resultString ----------------------------")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", resultString)
                }
            }
            fail = SoskeyFail
        }
    }
}
