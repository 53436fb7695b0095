/*
 * Sends a POST to Api.CHANGNAME with the caller's parameters and maps the server reply to one
 * outcome. Invoking the object fills in an HttpRequests instance: URL, method, parameters, and
 * success and failure callbacks. On success the raw string is parsed into BaseMode and switched on
 * its code: 1000 passes the reply's "data" string to success, 1102 may post GetResultRunnable,
 * 1103 opens the login screen and clears the cached user, and other codes show a toast.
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
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Being an (HttpRequests) -> Unit, an instance can be passed wherever a request-configuring
 * function is expected.
 */
class ChangNameRequest(
    private val ohHttpParams: OhHttpParams,
    private val success: (Any) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.CHANGNAME
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            // 普通的数据请求成功以字符串形式进行回调
            val result = it as String
            HttpManager.run {
                try {
                    val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    when (mode.code) {
                        1000 -> {
                            if (String::class.java != String::class.java) {
                                try {
                                    success.invoke(
                                        GsonUtil.getGson().fromJson(
                                            GsonUtil.getGson().toJson(mode.data),
                                            String::class.java
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    System.out.println("$result ----------------------------")

                                }
                            } else {
                                // The top-level "data" value is read from the raw reply, not from
                                // mode.data. If the key is missing, getString throws and the outer
                                // catch runs, so success is not called.
                                success.invoke(JSONObject(result).getString("data") ?: "")
                            }
                        }
                        1102 -> {
                            // GetResultRunnable is posted only when READ_PHONE_STATE is
                            // granted. Without it, code 1102 does nothing.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            )
                                MyApplication.mHandler.post(GetResultRunnable)

                        }
                        1103 -> {
                            //跳转到登录页面
                            run {
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // The context is the application's, not an Activity's, so NEW_TASK
                                // is needed for startActivity to work from it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                        }
                        else -> {
                            // A 250-character server message is replaced by the fixed tip, while a
                            // 40-character one is shown as sent.
                            if (mode.message.length > 200)
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                        }
                    }
                } catch (e: Exception) {
                    // This is reached when the reply is not valid JSON, "data" is absent or
                    // MyApplication.context is null. The reply is logged, and neither success nor
                    // a toast follows.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
        }

        // Network and HTTP failures skip the code dispatch above and go to the shared
        // HttpManager.fail_.
        http.fail = { code: Int, message: String?, e: Throwable? ->
            HttpManager.fail_(code, message, e)
        }


    }
}
