/*
 * Sends a POST to Api.PAYSUCCESS once invoked with an HttpRequests builder, and installs a success
 * callback that parses the raw body into BaseMode. Code 1000 hands the body's "data" field, read
 * as a string, to the caller's success lambda. Codes 1102, 1103 and any other code are handled
 * here without calling it. Transport failures go to PaySuccessFail. An exception while handling
 * the body is caught and logged, so in that case the caller hears nothing.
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

class PaySuccessRequest(var ohHttpParams: OhHttpParams,var success:(data:Any?)->Unit):
    (HttpRequests)->Unit{
    /**
     * Only assigns fields on the builder; sending the request and calling these callbacks are left
     * to HttpRequests.
     */
    override fun invoke(http: HttpRequests) {
        http.url = Api.PAYSUCCESS
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.fail = PaySuccessFail
        http.success = {
            it as String
            try {

                // Gson returns null for an empty body, so the `!!` below throws there and the
                // outer catch logs the body instead.
                val baseModel = GsonUtil.getGson().fromJson(it, BaseMode::class.java)
                if (baseModel!!.code == 1000) {
                    // Both sides are String::class.java, so this test is false and the else branch
                    // handles every code-1000 response.
                    if(String::class.java!=String::class.java){
                        try {
                            val resultData =
                                GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(baseModel!!.data),
                                    String::class.java
                                )

                            success(resultData)

                        } catch (e: Exception) {
                            e.printStackTrace()

                            println("$it ----------------------------")
                        }
                    }else{
                        // org.json's getString throws when "data" is absent, and the outer catch
                        // handles that; a nested object comes back as its JSON text.
                        var gson  =  JSONObject(it).getString("data")
                        if(gson!=null){
                            success(gson as Any as String)
                        }else{
                            success("" as Any as String)
                        }

                    }
                } else {
                    when(baseModel!!.code){
                        1102 -> {
                            // The follow-up runnable is posted to the application handler only
                            // when READ_PHONE_STATE is granted; otherwise code 1102 is dropped
                            // without notice.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103->{
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // Needed because the application context, not an Activity, starts
                            // LoginActivity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // Clearing the stored user after starting login means code elsewhere
                            // that reads it sees no logged-in user.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Long server messages are replaced by a fixed tip, so a 250-character
                            // message shows the generic text while one of 200 characters or fewer
                            // is shown as is.
                            if (baseModel!!.message.length>200){
                                ToastUtil.showTip(MyApplication.context!!.get(),  "服务异常，请稍后再试。")
                            }else{

                                ToastUtil.showTip(MyApplication.context!!.get(), baseModel!!.message)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", it)
            }
        }

    }

}
