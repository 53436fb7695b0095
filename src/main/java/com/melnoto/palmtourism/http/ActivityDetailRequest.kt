/*
 * Configures an HttpRequests object as a POST to Api.ACTIVITYDETAIL and delivers a single NewItem
 * to the success callback. The reply is parsed into BaseMode, and its code selects the handling.
 * Code 1000 converts data into NewItem, 1103 sends the user to LoginActivity, and 1102 may post
 * GetResultRunnable. Any other code shows the server message as a toast. Transport failures go to
 * ActivityDetailFail instead.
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
import org.json.JSONObject

/**
 * invoke sets url, parameters, method, success and fail on the passed HttpRequests; the order of
 * these assignments does not matter.
 */
class ActivityDetailRequest(private val ohHttpParams: OhHttpParams, private val success: (NewItem) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.ACTIVITYDETAIL
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST

        http.success = { content: Any ->
            with(HttpManager) {
                // Cast outside the try, so a non-String content is not handled by the catch below.
                content as String
                try {
                    val mode = GsonUtil.getGson().fromJson(content, BaseMode::class.java)
                    if (mode.code == 1000) {
                        // A String payload is taken raw from the "data" field instead of through Gson
                        if (NewItem::class.java!=String::class.java) {
                            try {
                                // Turns mode.data into NewItem by writing it back to JSON and
                                // parsing that text as NewItem. If this fails, the error is logged
                                // together with the raw reply and success is not called.
                                success.invoke(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), NewItem::class.java))
                            }catch (e:Exception){
                                e.printStackTrace()
                                println("$content ----------------------------")
                            }
                        } else {
                            // Runs only when the type check above is false, which for NewItem it
                            // never is.
                            success.invoke((JSONObject(content).getString("data")?:"")as NewItem)
                        }
                    } else if (1103== mode.code) {
                        // Login expired: send the user back to the login screen
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        // The stored user is cleared only after the login screen has been started.
                        Statices.userInfoMode = null
                    } else if (1102== mode.code) {
                        MyApplication.context!!.get()!!.run {
                            // Requires READ_PHONE_STATE to be granted; without it, the 1102 reply
                            // is dropped.
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                    }else{
                        // The 200-character limit decides between the server's own text and the
                        // fixed fallback tip.
                        if (mode.message.length>200){
                            MyApplication.context!!.get().run {
                                ToastUtil.showTip(this,"服务异常，请稍后再试。")
                            }
                        }else{
                            MyApplication.context!!.get().run {
                                ToastUtil.showTip(this,mode.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", content)
                }

            }
        }
        // Network-level failures go here and are forwarded to HttpManager.fail_.
        http.fail = ActivityDetailFail
    }
}
