/*
 * Configures a POST request for the list of culture types and turns a successful reply into a list
 * of PlayerPushType. The instance is invoked with an HttpRequests that the caller supplies, and it
 * only sets url, parameters, method and callbacks on it. Reply codes are handled by branch, with
 * two twists: code 1000 counts as success only when data is non-null, and a 1103 reply also shows
 * a login-expired toast.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.PlayerPushType
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * success receives the ArrayList built by HttpManager.jsonToArrayList.
 */
class HttpManagerCulturetype(private val success: (Any) -> Unit) : Function1<HttpRequests, Unit> {

    override fun invoke(http: HttpRequests) {
        // Inside apply, url, ohhttpparams, requestType and success refer to the passed
        // HttpRequests. The class's own callback is reached through this@HttpManagerCulturetype.
        http.apply {
            url = Api.CULTURETYPE
            ohhttpparams = HttpManager.params
            requestType = HttpRequests.POST
            success = {
                val result = it as String
                try {
                    if (PlayerPushType::class.java == String::class.java) {
                        // 字符串类型不做处理
                    } else {
                        // 解析为Bean
                        val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                        // A 1000 reply with null data is not delivered. It matches neither 1102
                        // nor 1103, so it falls to the else branch and shows mode.message as a
                        // toast.
                        if (mode.data != null && mode.code == 1000) {
                            // data is serialized back to JSON text and handed to jsonToArrayList
                            // with PlayerPushType as the element type.
                            val res = HttpManager.jsonToArrayList(mode.data?.let { it1 -> GsonUtil.getGson().toJson(it1).toString() } ?: "", PlayerPushType::class.java)
                            this@HttpManagerCulturetype.success.invoke(res)
                            // 将解析结果返回
                        } else if (mode.code == 1102) {
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                // This posts GetResultsRunnable, and only if READ_PHONE_STATE
                                // is granted.
                                MyApplication.mHandler.post(GetResultsRunnable)
                            }
                        } else if (mode.code == 1103) {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            MyApplication.context!!.get()?.let { context -> ToastUtil.showTip(context, "登录过期，请重新登录") }
                            Statices.userInfoMode = null
                        } else {
                            // Over 200 characters, the server text is swapped for a fixed notice.
                            if (mode.message.length > 200)
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors, a missing context and anything thrown by the caller's success
                    // all land here, where they are only logged with the raw reply.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            fail = HttpManager::fail_
        }
    }
}
