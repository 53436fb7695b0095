/*
 * Sends a POST to Api.PJJG and delivers a code-1000 reply to the caller as a ServiceStartMode. The
 * success callback reads the body as BaseMode, then rebuilds its data field as ServiceStartMode by
 * a JSON round trip. When that conversion fails or yields null, the caller still receives a
 * ServiceStartMode with an empty list. Codes 1102, 1103 and other codes are handled here without
 * calling the caller, and no fail callback is set. Errors while handling the body are caught and
 * logged.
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
import com.melnoto.palmtourism.data.mode.ServiceStartMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class PjjgRequest(var httpParams: OhHttpParams,var success:(data:Any?)->Unit):
    (HttpRequests)->Unit{
    /**
     * Only sets the builder's fields; the request runs when HttpRequests executes it.
     */
    override fun invoke(http: HttpRequests) {
        http.url = Api.PJJG
        http.requestType = HttpRequests.POST
        http.ohhttpparams = httpParams
        http.success = {
            it as String
            try {

                val baseModel = GsonUtil.getGson().fromJson(it, BaseMode::class.java)
                if (baseModel!!.code == 1000) {
                    // ServiceStartMode is not String, so every code-1000 reply is converted here.
                    if(ServiceStartMode::class.java!=String::class.java){
                        // Declared outside the try so that a failed conversion still reaches the
                        // fallback below with null.
                        var resultData: ServiceStartMode? = null
                        try {
                            // A null data turns into the text "null", which Gson parses back to
                            // null, so the fallback below applies.
                            resultData =
                                GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(baseModel!!.data),
                                    ServiceStartMode::class.java
                                )

                        } catch (e: Exception) {
                            // On conversion failure the error is printed and the caller receives
                            // no earlier scores.
                            e.printStackTrace()

                            println("$it ----------------------------")
                        }
                        // The caller always gets a non-null value for code 1000: the parsed
                        // object, or ServiceStartMode(emptyList()) when data was null or would not
                        // parse.
                        success(resultData ?: ServiceStartMode(emptyList()))
                    }else{
                        var gson  =  JSONObject(it).getString("data")
                        if(gson!=null){
                            success(gson as Any as ServiceStartMode)
                        }else{
                            success("" as Any as ServiceStartMode)
                        }

                    }
                } else {
                    when(baseModel!!.code){
                        1102 -> {
                            // A 1102 reply posts GetResultRunnable only when READ_PHONE_STATE is
                            // granted and is ignored otherwise.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103->{
                            // The new-task flag lets the application context start LoginActivity;
                            // the stored user is cleared after it starts.
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Server messages over 200 characters give way to a fixed generic tip;
                            // shorter ones are shown as they are.
                            if (baseModel!!.message.length>200){
                                ToastUtil.showTip(MyApplication.context!!.get(),  "服务异常，请稍后再试。")
                            }else{

                                ToastUtil.showTip(MyApplication.context!!.get(), baseModel!!.message)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches failures from parsing the body, including a missing or malformed
                // BaseMode, and logs the body.
                e.printStackTrace()
                AbLogUtil.e(" -----------", it)
            }
        }

    }

}
