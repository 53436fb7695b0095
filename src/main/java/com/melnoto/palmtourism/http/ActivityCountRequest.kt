/*
 * Configures an HttpRequests object as a POST to Api.ACTIVITYCOUNT and turns the JSON reply into a
 * String callback. The reply is parsed once into BaseMode, and its code picks the path. Code 1000
 * hands the raw "data" text to success. Code 1103 opens LoginActivity and clears the stored user,
 * and 1102 may post GetResultRunnable. Any other code shows a toast. Parsing errors are caught and
 * logged with the raw reply, and success is not called in that case.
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
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Implements (HttpRequests) -> Unit, so an instance can be passed wherever a request-configuring
 * lambda is expected. invoke only assigns fields on the given object.
 */
class ActivityCountRequest(private val ohHttpParams: OhHttpParams, private val success: (String) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.ACTIVITYCOUNT
        http.ohhttpparams = ohHttpParams
        http.requestType = HttpRequests.POST

        http.success = { content: Any ->
            with(HttpManager) {
                // The cast runs before the try block, so only parsing and dispatch errors below
                // are caught and logged.
                content as String
                try {
                    val mode = GsonUtil.getGson().fromJson(content, BaseMode::class.java)
                    if (mode.code == 1000) {
                        // A String payload is taken raw from the "data" field instead of through Gson
                        if (String::class.java!=String::class.java) {
                            try {
                                success.invoke(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java))
                            }catch (e:Exception){
                                e.printStackTrace()
                                println("$content ----------------------------")
                            }
                        } else {
                            // Parses the whole reply again with JSONObject. If "data" is missing,
                            // getString throws JSONException, which the outer catch logs, so
                            // success is skipped.
                            success.invoke(JSONObject(content).getString("data")?:"")
                        }
                    } else if (1103== mode.code) {
                        // Login expired: send the user back to the login screen
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        // Clearing userInfoMode after starting the login screen leaves no stored
                        // user for the rest of the app.
                        Statices.userInfoMode = null
                    } else if (1102== mode.code) {
                        MyApplication.context!!.get()!!.run {
                            // GetResultRunnable is posted only when READ_PHONE_STATE is granted;
                            // otherwise a 1102 reply has no visible effect.
                            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                    }else{
                        // A message over 200 characters is replaced by a fixed tip. For example, a
                        // 350-character message shows the fixed text, while a 40-character one is
                        // shown unchanged.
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
                    // Logs the raw reply so a body that failed to parse can be inspected.
                    AbLogUtil.e(" -----------", content)
                }

            }
        }
    }
}
