/*
 * Configures an HttpRequests call that POSTs the given parameters to Api.BINDID and turns the
 * reply into a list of SearchMode for the caller. The body is first read as a BaseMode envelope,
 * and its code chooses the branch. Code 1000 with data hands the list to success. Codes 1102 and
 * 1103 trigger app-wide reactions, and any other code shows mode.message as a toast. Parse errors
 * are caught and logged with the raw body, so success is not called then.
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
import com.melnoto.palmtourism.data.mode.SearchMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

class BindIdRequest(val ohHttpParams: OhHttpParams, val success: (ArrayList<SearchMode>?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.BINDID
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val s = it as String
            try {
                if (SearchMode::class.java != String::class.java) {
                    val mode = GsonUtil.getGson().fromJson<BaseMode>(s, BaseMode::class.java)
                    // A 1000 reply with null data fails this test and is neither 1102 nor 1103, so
                    // it ends in the toast branch with mode.message.
                    if (null != mode.data && mode.code == 1000) {
                        // mode.data is serialized back to JSON text so a second parse can apply
                        // SearchMode as the element type.
                        val list = HttpManager.jsonToArrayList<SearchMode>(GsonUtil.getGson().toJson(mode.data).toString(), SearchMode::class.java)
                        success(list)

                    } else if (mode.code == 1102) {
                        // The runnable is posted only when READ_PHONE_STATE is already granted;
                        // otherwise a 1102 reply does nothing. A null context or get() result
                        // throws at the !! and is swallowed by the catch below.
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultsRunnable)
                        }
                    } else if (mode.code == 1103) {
                        // login expired: back to the login screen
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                        // Cleared after launching login, so later code sees no stored user.
                        Statices.userInfoMode = null

                    } else {
                        // Long messages are replaced by fixed text: a 250-character reply shows
                        // the fixed text, while a 20-character one is shown as sent.
                        if (mode.message.length > 200)
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        else
                            ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", s)
            }
        }
    }

}
