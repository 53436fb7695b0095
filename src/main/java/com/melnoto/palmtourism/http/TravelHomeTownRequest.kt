/*
 * Configures a POST to Api.SPECIAL_BANNER and turns the JSON reply into a list of
 * IndexHomeTownBean items for the caller's success callback. The reply is read as BaseMode first.
 * Other codes lead to a permission-gated follow-up, a login redirect or a toast. Failures go to
 * TravelHomeTownFail.
 */
package com.melnoto.palmtourism.http

import android.content.Intent

import androidx.core.content.ContextCompat

import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.index.hometown.IndexHomeTownBean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

class TravelHomeTownRequest(
        private val ohHttpParams:OhHttpParams,
        private val success: (Any?) -> Unit,
        private val finish: () -> Unit) : (HttpRequests) ->Unit{
    override fun invoke(request: HttpRequests) {
        request.run {
            this.url=Api.SPECIAL_BANNER
            this.requestType=HttpRequests.POST
            this.ohhttpparams=ohHttpParams
            this.success={
                val result = it as String
                try {
                    val beanClass: Class<*> = IndexHomeTownBean::class.java
                    if (beanClass != String::class.java) {
                        val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                        // Code 1000 with null data does not count as success: it falls to the when
                        // below and, being neither 1102 nor 1103, shows mode.message as a toast.
                        if (mode.data != null && mode.code == 1000) {
                            // mode.data is already a parsed object, so it is written back to JSON
                            // text before HttpManager.jsonToArrayList builds the typed list.
                            val list = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString(), IndexHomeTownBean::class.java)
                            this@TravelHomeTownRequest.success(list)
                        } else {
                            when (mode.code) {
                                1102 -> {
                                    // 仅在已获得读取手机状态权限时处理
                                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, "android.permission.READ_PHONE_STATE") == 0) {
                                        // With code 1102 and the permission granted,
                                        // GetResultRunnable runs through MyApplication.mHandler.
                                        // Without the permission nothing happens.
                                        MyApplication.mHandler.post { GetResultRunnable.run() }
                                    }
                                }
                                1103 -> {
                                    // 登录过期，跳转登录页并清除用户信息
                                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication.context!!.get()?.let { context ->
                                        ToastUtil.showTip(context, "登录过期，请重新登录")
                                    }
                                    Statices.userInfoMode = null
                                }
                                else -> {
                                    // Messages over 200 characters are replaced by a generic text:
                                    // a 250-character message is replaced, while a 50-character
                                    // one is shown as is.
                                    if (mode.message.length > 200) {
                                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                    } else {
                                        ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the block ends here with the raw reply logged, including a
                    // Gson parse error or one thrown by the success callback.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            this.finsh=finish
            fail= TravelHomeTownFail
        }
    }
}
