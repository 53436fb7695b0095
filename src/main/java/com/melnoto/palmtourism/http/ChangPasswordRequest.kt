/*
 * Posts caller-supplied parameters to Api.CHANGPASSWORD and turns the reply into a callback, a
 * redirect or a toast. Calling invoke configures the given HttpRequests with URL, POST method,
 * parameters and both callbacks. The success handler parses the body into BaseMode and branches on
 * its code: 1000 hands the reply's "data" string to success, 1102 may post GetResultRunnable, 1103
 * starts LoginActivity and clears Statices.userInfoMode, and anything else shows mode.message.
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
 * success receives only the value extracted on code 1000. Every other code ends in a side effect
 * instead.
 */
class ChangPasswordRequest (
    private val ohHttpParams: OhHttpParams,
    private val success: (Any) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.CHANGPASSWORD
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
                                // The string comes from the "data" key of the raw JSON reply. A
                                // missing key makes getString throw into the outer catch, so no
                                // callback is made.
                                success.invoke(JSONObject(result).getString("data") ?: "")
                            }
                        }
                        1102 -> {
                            // Code 1102 posts GetResultRunnable only while READ_PHONE_STATE
                            // is granted. Otherwise it is silently ignored.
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
                                // The activity is started from the application context, which
                                // requires NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.context!!.get()?.startActivity(intent)
                                // Clearing the cached user after starting login leaves later
                                // readers with no logged-in user.
                                Statices.userInfoMode = null
                            }
                        }
                        else -> {
                            // Messages over 200 characters become the fixed generic tip. For
                            // example, 201 characters show the tip, and 200 are shown as they are.
                            if (mode.message.length > 200)
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors, a missing "data" key or a null application context end here.
                    // The raw reply is logged and nothing else happens.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
        }

        // Failures at the transport level are delegated to HttpManager.fail_ and never reach the
        // code checks.
        http.fail = { code: Int, message: String?, e: Throwable? ->
            HttpManager.fail_(code, message, e)
        }


    }
}
