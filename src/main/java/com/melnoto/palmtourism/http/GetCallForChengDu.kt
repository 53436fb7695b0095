/*
 * Sets up an HttpRequests object to POST the caller's parameters to the special-banner endpoint
 * and turns the reply into a list of IndexHomeTownBean for the success callback. Each reply is
 * first read as a BaseMode envelope. Only code 1000 with non-null data reaches success. Other
 * codes lead to a permission follow-up, a move to the login screen, or a toast. The caller's finsh
 * callback and ChengDuCallFailHandler are attached to the same request.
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
import com.melnoto.palmtourism.data.mode.index.hometown.IndexHomeTownBean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import java.util.ArrayList

/**
 * 专题横幅列表请求
 */
internal class GetCallForChengDu(private val ohHttpParams:OhHttpParams,
                        private val success:(ArrayList<IndexHomeTownBean>)->Unit,
                        private val finsh: () -> Unit) : (HttpRequests)->Unit{
    /**
     * Only assigns fields on http and sends nothing itself.
     */
    override fun invoke(http: HttpRequests){
        http.url= Api.SPECIAL_BANNER
        http.requestType=HttpRequests.POST
        http.ohhttpparams=ohHttpParams
        http.success={
            it as String
            try {
                if (IndexHomeTownBean::class.java != String::class.java) {
                    // The body is read as the generic BaseMode so that code, message and data can
                    // be checked before the payload is given its concrete type.
                    var mode = GsonUtil.getGson().fromJson<BaseMode>(it, BaseMode::class.java!!)
                    if (mode.data != null && mode.code == 1000) {
                        // The data is serialized back to JSON with Gson, and
                        // HttpManager.jsonToArrayList turns it into the typed list passed to
                        // success.
                        var data = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString()
                                , IndexHomeTownBean::class.java)
                        success.invoke(data)
                    } else {
                        when (mode.code) {
                            // GetResultsRunnable is posted on MyApplication.mHandler only if
                            // READ_PHONE_STATE is already granted. Otherwise the reply ends with
                            // no toast and no callback.
                            1102 -> {//没有权限
                                val mContext = MyApplication.getContext()!!.get()
                                val willRequest = ContextCompat.checkSelfPermission(mContext!!, Manifest.permission.READ_PHONE_STATE)
                                if (willRequest == PackageManager.PERMISSION_GRANTED) {
                                    MyApplication.mHandler.post(GetResultsRunnable)
                                }
                            }
                            1103 -> {//掉线
                                val context = MyApplication.getContext()!!.get()
                                val intent = Intent(context, LoginActivity::class.java)
                                // Android needs NEW_TASK to start an activity from a context that
                                // is not an Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.getContext()!!.get()?.startActivity(intent)

                                MyApplication.getContext()!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                Statices.userInfoMode=null
                            }
                            else -> {
                                // Long messages are replaced with a fixed notice. A 201-character
                                // message shows the generic text, while a 200-character one is
                                // shown as received.
                                if (mode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), "服务异常，请稍后再试。")

                                } else {
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), mode.message)
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){
                // Any parse or handling error ends here. Success is not called, and the raw
                // response string is logged for inspection.
                e.printStackTrace()
                AbLogUtil.e(" -----------",it)
            }

        }
        http.finsh=finsh
        // Transport failures go to ChengDuCallFailHandler rather than this success handler.
        http.fail=ChengDuCallFailHandler
    }
}
