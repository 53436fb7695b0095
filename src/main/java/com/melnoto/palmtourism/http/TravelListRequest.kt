/*
 * Configures a POST to Api.FIND_TRAVELAGENCY and hands the parsed page of results, a
 * FindTravelAgencyListBean, to TravelListParams.success. The reply is first read as BaseMode, and
 * code 1000 leads to the bean. Any other code is handled by the when below: a permission-gated
 * follow-up, a login redirect that clears the stored user, or a toast. Completion is reported
 * through the parent's finish.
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
import com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class TravelListRequest (
        private val parent: TravelListParams,
        val ohHttpParams:OhHttpParams) : (HttpRequests) ->Unit {
    override fun invoke(request: HttpRequests) {
        request.run {
            this.url=Api.FIND_TRAVELAGENCY
            this.requestType=HttpRequests.POST
            this.ohhttpparams=ohHttpParams
            this.success={
                val result = it as String
                try {
                    val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (mode.code == 1000) {
                        val beanClass: Class<*> = FindTravelAgencyListBean::class.java
                        // FindTravelAgencyListBean differs from String, so this branch is the one
                        // taken.
                        if (beanClass != String::class.java) {
                            try {
                                // mode.data is serialized back to JSON and read again as the typed
                                // bean. If that fails, the inner catch prints the reply and
                                // success is not called.
                                val bean = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), FindTravelAgencyListBean::class.java)
                                parent.success(bean)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                        } else {
                            val data: String? = JSONObject(result).getString("data")
                            parent.success((data ?: "") as FindTravelAgencyListBean)
                        }
                    } else {
                        when (mode.code) {
                            1102 -> {
                                // 仅在已获得读取手机状态权限时处理
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, "android.permission.READ_PHONE_STATE") == 0) {
                                    MyApplication.mHandler.post { GetResultRunnable.run() }
                                }
                            }
                            1103 -> {
                                // 跳转登录页并清除用户信息
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // FLAG_ACTIVITY_NEW_TASK lets the login screen start from a
                                // context that is not an Activity. Unlike TravelHomeTownRequest,
                                // no toast is shown.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // A server message over 200 characters is replaced by a generic
                                // text.
                                if (mode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors outside the inner try, such as an unparsable reply, end here with the
                    // raw text logged.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            this.finsh=parent.finish
        }
    }
}
