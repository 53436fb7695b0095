/*
 * Configures an HttpRequests call that POSTs the given parameters to Api.BJXXYD and gives the
 * caller the reply's "data" field as a string. The body is parsed twice: once as BaseMode to read
 * the code, then with JSONObject to pull "data" out as text. Code 1102 posts GetResultRunnable if
 * phone-state permission is held. Code 1103 opens login, and other codes toast the server message.
 * Transport failures go to BjxxydFailHandler.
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

class BjxxydRequest(val ohHttpParams: OhHttpParams, val success: (String) -> Unit) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.BJXXYD
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val s = it as String
            try {
                val mode = GsonUtil.getGson().fromJson<BaseMode>(s, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (String::class.java == String::class.java) {
                        // If "data" holds an object or a number, getString returns it as text. If
                        // the key is absent it throws, which lands in the outer catch, so success
                        // is not called.
                        val json = JSONObject(s).getString("data")
                        success(json ?: "")
                    } else {
                        try {
                            val info = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java)
                            success(info)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$s ----------------------------")
                        }

                    }

                } else if (mode.code == 1102) {
                    // Reads the permission through MyApplication's context; if that context is
                    // null, the !! throws and the catch below logs the body.
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (mode.code == 1103) {
                    // login expired: back to the login screen
                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // NEW_TASK lets the login screen start from MyApplication's context, which
                    // need not be an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(intent)
                    // Unlike BindIdRequest, this branch shows no toast before clearing the stored
                    // user.
                    Statices.userInfoMode = null

                } else {
                    // Replies with messages over 200 characters show a fixed text instead of the
                    // server message.
                    if (mode.message.length > 200)
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    else
                        ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", s)

            }
        }
        // Without this, transport-level errors for this request would not reach HttpManager.fail_
        // through the shared handler.
        http.fail = BjxxydFailHandler

    }
}
