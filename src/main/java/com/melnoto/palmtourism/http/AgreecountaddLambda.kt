/*
 * Configures an HttpRequests object for Api.AGREECOUNTADD. invoke sets the URL, the caller's
 * params and POST, then attaches success and fail handlers, so an instance can be passed wherever
 * an HttpRequests setup function is accepted. The success handler uses the same BaseMode code
 * dispatch as AddscLambda and delivers the "data" string to success_ on code 1000.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import androidx.core.content.ContextCompat
import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

internal class AgreecountaddLambda (private val ohHttpParams: OhHttpParams, private val success_: (String) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {
        it.url = Api.AGREECOUNTADD
        // The parameters arrive ready-built from the caller; nothing is added to them here.
        it.ohhttpparams = ohHttpParams
        it.requestType = HttpRequests.POST
        it.success = {
            val result = it as String
            try {
                var b = GsonUtil.gson.fromJson(result, BaseMode::class.java)
                if (b.code == 1000) {
                    if (String::class.java != String::class.java) {
                        try {
                            var t = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(b.data), String::class.java)
                            success_(t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }

                    } else {
                        // If the body has no "data" field, getString throws and the outer catch
                        // logs the body instead of calling success_.
                        success_(JSONObject(result).getString("data") ?: "")
                    }
                } else {
                    when (b.code) {
                        1102 -> {
                            // On 1102 the runnable is posted only when READ_PHONE_STATE is
                            // granted. On 1103 the user is sent to login and the cached user info
                            // is cleared.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == 0)
                                MyApplication.mHandler.post(GetResultRunnable)
                        }
                        1103 -> {
                            val it = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(it)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Server messages over 200 characters are swapped for a fixed notice
                            // before being shown.
                            if (b.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), b.message)
                            }
                        }
                    }

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        // Request failures skip the code dispatch above and go straight to HttpManager.fail_ with
        // the original code, message and throwable.
        it.fail = { code: Int, message: String?, throwable: Throwable? ->
            HttpManager.fail_(code, message, throwable)
        }
    }
}
