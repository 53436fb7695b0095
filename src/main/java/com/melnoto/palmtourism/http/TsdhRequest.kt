/*
 * Configures a POST to Api.DHTS with HttpManager.params as they stand and passes the reply's
 * "data" field, as a string, to the success callback. The reply is first read as BaseMode to check
 * the code. Codes other than 1000 get the same handling as the other requests: a permission-gated
 * follow-up for 1102, a login redirect with the user cleared for 1103, and a toast otherwise.
 */
package com.melnoto.palmtourism.http

import android.content.Intent

import androidx.core.content.ContextCompat

import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class TsdhRequest (
        private val success: (Any?) -> Unit) : (HttpRequests) -> Unit{
    override fun invoke(request: HttpRequests) {
        request.run {
            this.url=Api.DHTS
            this.requestType=HttpRequests.POST
            this.ohhttpparams=HttpManager.params
            // The reply arrives as Any and is cast to String, so a non-String reply throws before
            // the try.
            this.success={
                val result = it as String
                try {
                    val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (mode.code == 1000) {
                        // Both sides are String::class.java, so the else branch supplies the
                        // result.
                        if (String::class.java != String::class.java) {
                            try {
                                val data = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java)
                                this@TsdhRequest.success(data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                        } else {
                            // The raw reply is parsed again with org.json. getString throws if
                            // "data" is missing, and the outer catch takes that.
                            val data: String? = JSONObject(result).getString("data")
                            this@TsdhRequest.success(data ?: "")
                        }
                    } else {
                        when (mode.code) {
                            1102 -> {
                                // 仅在已获得读取手机状态权限时处理
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, "android.permission.READ_PHONE_STATE") == 0) {
                                    // This runs through MyApplication.mHandler only when
                                    // READ_PHONE_STATE is granted.
                                    MyApplication.mHandler.post { GetResultRunnable.run() }
                                }
                            }
                            1103 -> {
                                // 跳转登录页并清除用户信息
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // For example, a 201-character message shows the generic text,
                                // while a 200-character one is shown unchanged.
                                if (mode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors and exceptions from the success callback are caught here and
                    // the raw reply is logged.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
        }
    }
}
