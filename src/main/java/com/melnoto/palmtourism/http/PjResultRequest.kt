/*
 * Sends a POST to Api.PJRESULT with the given parameters and delivers a code-1000 reply to the
 * caller as a ServiceMode. The success callback reads the body as BaseMode, then converts its data
 * field by writing it to JSON and parsing it as ServiceMode. Codes 1102 and 1103 and other codes
 * are handled in place with a follow-up runnable, a jump to login, or a toast. This invoke sets no
 * fail callback. Any exception while handling the body is caught and logged, and success is then
 * not called.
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
import com.melnoto.palmtourism.data.mode.ServiceMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class PjResultRequest(var httpParams: OhHttpParams,var success:(data:Any?)->Unit):
    (HttpRequests)->Unit{
    /**
     * Configures the builder only; nothing is sent until HttpRequests runs it.
     */
    override fun invoke(http: HttpRequests) {
        http.url = Api.PJRESULT
        http.requestType = HttpRequests.POST
        http.ohhttpparams = httpParams
        http.success = {
            it as String
            try {

                // An empty body parses to null, so the `!!` below throws and the outer catch logs
                // the body.
                val baseModel = GsonUtil.getGson().fromJson(it, BaseMode::class.java)
                if (baseModel!!.code == 1000) {
                    // ServiceMode differs from String, so code-1000 replies always take this
                    // conversion branch.
                    if(ServiceMode::class.java!=String::class.java){
                        try {
                            // The JSON round trip maps Gson's untyped data into ServiceMode; a
                            // null data parses back to null and success receives null.
                            val resultData =
                                GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(baseModel!!.data),
                                    ServiceMode::class.java
                                )

                            success(resultData)

                        } catch (e: Exception) {
                            // On a shape mismatch the stack trace and body are printed and success
                            // is skipped.
                            e.printStackTrace()

                            println("$it ----------------------------")
                        }
                    }else{
                        var gson  =  JSONObject(it).getString("data")
                        if(gson!=null){
                            success(gson as Any as ServiceMode)
                        }else{
                            success("" as Any as ServiceMode)
                        }

                    }
                } else {
                    when(baseModel!!.code){
                        1102 -> {
                            // Only with READ_PHONE_STATE granted is GetResultRunnable posted;
                            // otherwise 1102 does nothing.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103->{
                            // Opens login in a new task from the application context, then drops
                            // the stored user.
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // A message longer than 200 characters is replaced by the fixed tip;
                            // 200 or fewer are shown as sent.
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
