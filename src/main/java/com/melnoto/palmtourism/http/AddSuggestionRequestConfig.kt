/*
 * Configures a POST that submits a suggestion with caller-supplied parameters and handles the
 * reply like the comment and question requests above. An instance is used as an HttpRequests
 * initializer: invoke sets the URL, method and parameters and installs success and failure
 * handlers. Code 1000 runs onSuccess, 1102 posts GetResultRunnable when READ_PHONE_STATE is
 * granted, 1103 opens the login screen and clears the cached user, and other codes are shown as a
 * toast. No finish hook is set.
 */
package com.melnoto.palmtourism.http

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

class AddSuggestionRequestConfig(private val ohHttpParams: OhHttpParams
                                 , private val onSuccess: () -> Unit) : (HttpRequests) -> Unit{
    /**
     * Only assigns fields on the given HttpRequests, so the parameters must be complete before
     * this runs.
     */
    override fun invoke(http: HttpRequests) {
        http.url = Api.SUGGESTION_ADD
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                // A body that isn't valid JSON throws here and is caught at the bottom, skipping
                // onSuccess and any toast.
                var basemode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (basemode.code == 1000) {//返回数据成功
                    if (String::class.java != String::class.java) {
                        try {
                            val json = basemode.data
                            val t = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(json), String::class.java)
                            onSuccess()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            System.out.println("$result ----------------------------")
                        }
                    } else {

                        // A body without a data field makes getString throw, so the outer catch
                        // logs it and onSuccess is not reached.
                        val jsonObject = JSONObject(result)
                        val str = jsonObject.getString("data")

                        onSuccess()
                    }

                } else if (basemode.code == 1102) {
                    // With READ_PHONE_STATE not granted, a 1102 reply produces no visible result.
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (basemode.code == 1103) {//登录过期，跳转登录页
                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // NEW_TASK is required when the launching context is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(intent)
                    // The cached user info is cleared only after the login screen has been
                    // started.
                    Statices.userInfoMode = null
                } else {//返回错误码
                    // Example: a 201-character message shows the generic tip, while a
                    // 200-character one is shown unchanged.
                    if (basemode.message.length > 200) {//消息过长时显示通用提示

                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    } else {
                        ToastUtil.showTip(MyApplication.context!!.get(), basemode.message)
                    }
                }
            } catch (e: Exception) {//数据解析异常
                // Parse failures are only logged with the raw body; the user sees nothing.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        // Transport failures go to HttpManager.fail_ with the code, message and exception
        // unchanged.
        http.fail = { code, message, ex ->
            HttpManager.fail_(code, message, ex)
        }
    }
}
