/*
 * Performs the WeChat login POST to WXLOGIN with caller-supplied params and hands the parsed
 * UserInfoMode to success_. invoke configures the given HttpRequests. The success handler parses
 * the reply into BaseMode and, on code 1000, re-serializes the data field and reads it as a user.
 * Non-success codes go through the same dispatch as the other handlers: the phone-state runnable,
 * a return to LoginActivity with Statices.userInfoMode cleared, or a toast of the server message.
 * Request failures are routed through HttpManagerWxLoginFail.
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
import com.melnoto.palmtourism.data.mode.UserInfoMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

// 微信登录请求及返回处理
internal class HttpManagerWxLogin(private val ohHttpParams: OhHttpParams, private val success_: (Any?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.WXLOGIN
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // Code 1000 alone counts as success here, so data may still be null.
                    if (baseMode.code == 1000) {
                        when (UserInfoMode::class.java) {
                            String::class.java -> {
                                var data: Any? = JSONObject(result).getString("data")
                                if (data == null) data = ""
                                success_(data as UserInfoMode)
                            }
                            else -> {
                                try {
                                    // With null data, toJson produces JSON null and Gson returns
                                    // null, so success_ is called with null rather than skipped. A
                                    // user object that does not match UserInfoMode throws, and the
                                    // inner catch logs it.
                                    success_(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), UserInfoMode::class.java))
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    println("$result ----------------------------")
                                }
                            }
                        }
                    } else {
                        when (baseMode.code.toInt()) {
                            1102 -> {
                                // A null context or a null value from get() makes the !! throw,
                                // and the outer catch then logs the reply.
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    // Code 1102 posts GetResultRunnable to the main handler,
                                    // only when phone-state permission is granted.
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // NEW_TASK is needed because the launch uses the MyApplication
                                // context rather than an Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Long server messages over 200 characters give way to the fixed
                                // tip, and shorter ones are shown verbatim.
                                if (baseMode.message!!.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message!!)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in parsing or dispatch stops here, so success_ never runs and
                    // the raw reply is logged.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // The fail handler is the shared object, which passes the code, message and throwable
            // on to HttpManager.fail_.
            fail = HttpManagerWxLoginFail
        }
    }
}
