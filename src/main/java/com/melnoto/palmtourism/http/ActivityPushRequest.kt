/*
 * Configures an HttpRequests object as a POST to Api.ACTIVITYPUSH and delivers a list of NewItem
 * to the success callback. The reply is parsed into BaseMode. A list is produced only when code is
 * 1000 and data is non-null. Code 1103 sends the user to login with a toast, and 1102 may post
 * GetResultsRunnable. Any other case shows the message. No fail handler is assigned in this
 * request.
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
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

class ActivityPushRequest(private val ohHttpParams: OhHttpParams, private val success: (ArrayList<NewItem>) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.ACTIVITYPUSH
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams

        http.success = { content: Any ->
            with(HttpManager) {
                // Cast before the try block, as in the other request classes.
                content as String
                try {
                    // NewItem is not String, so this is always true and all handling happens
                    // inside this block.
                    if (NewItem::class.java!=String::class.java) {
                        val mode = GsonUtil.getGson().fromJson(content, BaseMode::class.java)
                        // Code 1000 with null data fails this test, matches neither 1103 nor 1102,
                        // and ends in the toast branch with mode.message.
                        if (mode.data != null && mode.code == 1000) {
                            // Serializes data back to JSON text and has jsonToArrayList build
                            // NewItem objects from it. toString on that String returns the same
                            // text.
                            success.invoke(jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString(), NewItem::class.java))
                        } else if (1103== mode.code) {
                            // Login expired: send the user back to the login screen
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            MyApplication.context!!.get()?.run {
                                // Unlike the other requests, a login expiry here also shows a
                                // toast with a fixed message.
                                ToastUtil.showTip(this, "登录过期，请重新登录")
                            }
                            Statices.userInfoMode = null
                        } else if (1102== mode.code) {
                            MyApplication.context!!.get()!!.run {
                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    // Posts GetResultsRunnable, not the GetResultRunnable used by
                                    // the single-item requests, and only when READ_PHONE_STATE is
                                    // granted.
                                    MyApplication.mHandler.post(GetResultsRunnable)
                                }
                            }
                        } else {
                            // Messages longer than 200 characters show the fixed tip. Shorter
                            // ones, including an empty message, are shown as given.
                            if (mode.message.length > 200) {
                                MyApplication.context!!.get().run {
                                    ToastUtil.showTip(this, "服务异常，请稍后再试。")
                                }
                            } else {
                                MyApplication.context!!.get().run {
                                    ToastUtil.showTip(this, mode.message)
                                }
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    AbLogUtil.e(" -----------",content)
                }
            }
        }
    }
}
