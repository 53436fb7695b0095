/*
 * Sets up an HttpRequests call that POSTs the given parameters to Api.PUSHTYPELIST and turns the
 * reply into onSuccess's receiver. The instance is itself a function of HttpRequests, so it can be
 * passed wherever such a setup block is expected. Invoking it fills in url, params, method and the
 * success and fail callbacks on the same object. The success path parses the reply into BaseMode
 * and branches on its code and data. There is no caller failure callback, so the caller only ever
 * hears of success.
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
import com.melnoto.palmtourism.data.mode.PlayerRecommend
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

internal class PushTypeListRequest(private val ohHttpParams: OhHttpParams,private val onSuccess:(Any?.()->Unit)): (HttpRequests)->Unit{
    override fun invoke(http: HttpRequests) {

        http.url = Api.PUSHTYPELIST
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST

        http.success =

                {
                    val result = it as String
                    try {
                        if (!(PlayerRecommend::class.java == String::class.java)) {

                            var baseMode:BaseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                            // Success needs both code 1000 and non-null data. Code 1000 with null
                            // data falls into the when below and ends in its else branch, which
                            // toasts the message.
                            if (baseMode.data != null&&baseMode.code==1000) {
                                // The parsed data is encoded back to JSON so it can be read again
                                // against PlayerRecommend by HttpManager.jsonToArrayList; whatever
                                // that returns becomes the receiver of onSuccess.
                                var storeInfoMode = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), PlayerRecommend::class.java)
                                onSuccess(storeInfoMode)
                            }else{
                                when(baseMode.code){
                                    // login expired: back to the login screen
                                    1103 ->{
                                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                        // Android requires NEW_TASK when an activity is started
                                        // from a context that is not an Activity.
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        MyApplication.context!!.get()?.startActivity(intent)
                                        MyApplication.context!!.get()?.let { context ->
                                            ToastUtil.showTip(context, "登录过期，请重新登录")
                                        }
                                        // Cleared after the redirect so the shared Statices holder
                                        // keeps no user info once the login has expired.
                                        Statices.userInfoMode = null
                                    }
                                    1102 -> {
                                        // The runnable is posted only when READ_PHONE_STATE is
                                        // already granted; otherwise code 1102 does nothing.
                                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                                == PackageManager.PERMISSION_GRANTED) {
                                            MyApplication.mHandler.post(GetResultsRunnable)
                                        }
                                    }else->{
                                        // Messages longer than 200 characters are replaced by a
                                        // fixed generic notice rather than shown in the toast.
                                        if (baseMode.message.length>200){
                                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                        }else{
                                            ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                        }
                                    }
                                }
                            }

                        }
                    }catch (e:Exception){
                        // Any exception from parsing, the branches or onSuccess lands here: the
                        // trace is printed, the raw response is logged, and nothing more reaches
                        // the caller.
                        e.printStackTrace()
                        AbLogUtil.e(" -----------",result)
                    }

                }
        http.fail = PushtypelistFailHandler
    }

}
