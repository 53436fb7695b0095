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
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Configures a POST to Api.BANNER. success gets the ImgAdMode list only when the reply has code
 * 1000 and non-null data.
 */
class BannerRequest(val ohHttpParams: OhHttpParams, val success: (ArrayList<ImgAdMode>?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.BANNER
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val s = it as String
            try {
                if (ImgAdMode::class.java != String::class.java) {
                    val mode = GsonUtil.getGson().fromJson<BaseMode>(s, BaseMode::class.java)
                    // A reply with code 1000 but null data falls through to the last branch and
                    // only toasts the message.
                    if (null != mode.data && mode.code == 1000) {
                        // data is serialized back to JSON so it can be parsed into typed ImgAdMode
                        // items.
                        val list = HttpManager.jsonToArrayList<ImgAdMode>(GsonUtil.getGson().toJson(mode.data).toString(), ImgAdMode::class.java)
                        success(list)

                    } else if (mode.code == 1102) {
                        // Code 1102 posts GetResultsRunnable only when READ_PHONE_STATE is
                        // granted. Otherwise the reply is dropped.
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultsRunnable)
                        }
                    } else if (mode.code == 1103) {
                        // login expired: back to the login screen
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // Required because LoginActivity is started from the application context,
                        // not from an Activity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                        Statices.userInfoMode = null

                    } else {
                        if (mode.message.length > 200)
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        else
                            ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                    }
                }

            } catch (e: Exception) {
                // Bad JSON or a null context ends here. The raw body is logged and success is
                // never called.
                e.printStackTrace()
                AbLogUtil.e(" -----------", s)

            }
        }

    }
}
