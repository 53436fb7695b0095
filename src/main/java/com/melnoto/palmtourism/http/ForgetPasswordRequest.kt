/*
 * Configures an HttpRequests object to POST the given forget-password parameters to
 * Api.FORGETPASSWORD and wires up its callbacks; invoke only sets fields and sends nothing itself.
 * The success handler parses the raw reply as BaseMode to read its code. On 1000 it takes the
 * "data" field as a string from the raw JSON and passes it to the constructor's callback. Codes
 * 1102 and 1103 and all other codes each get their own handling, and transport failures go to
 * ForgetPasswordFail.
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
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class ForgetPasswordRequest(private val ohHttpParams : OhHttpParams, private val success: (String) -> Unit) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.FORGETPASSWORD
        http.requestType = HttpRequests.POST
        http.ohhttpparams = (ohHttpParams)
        http.success = {
            val result = it as String
            try {
                // A null parse result throws at !!, and that or any other exception in this
                // handler ends in the outer catch, which logs the raw reply; success is not
                // called.
                val json = GsonUtil.getGson().fromJson(result, BaseMode::class.java)!!
                if (json.code == 1000) {
                    if (String::class.java == String::class.java) {
                        val jsonObject = JSONObject(result)

                        // getString throws if "data" is absent, so such a reply also ends in the
                        // outer catch instead of reaching the callback.
                        success.invoke(jsonObject.getString("data") ?: "")
                    } else {
                        try {
                            val data = GsonUtil.getGson().toJson(json.data)
                            val t = GsonUtil.getGson().fromJson(data, String::class.java)
                            success.invoke(t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    }
                } else {
                    val code = json?.code ?: 0

                    when (code) {
                        1102 -> {
                            // Code 1102 posts GetResultRunnable to MyApplication.mHandler only
                            // when READ_PHONE_STATE is granted, and otherwise does nothing.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            // back to the login screen and clear the stored user
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // Lets the login screen start from a context that is not an Activity,
                            // which Android otherwise rejects.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            com.melnoto.palmtourism.data.statices.Statices.userInfoMode = null
                        }
                        else -> {
                            // A 250-character message is replaced by the fixed notice, while a
                            // 30-character one is shown as the server sent it.
                            if(json.message.length > 200){
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            }else{
                                ToastUtil.showTip(MyApplication.context!!.get(), json?.message ?: "")
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }

        http.fail = ForgetPasswordFail
    }
}
