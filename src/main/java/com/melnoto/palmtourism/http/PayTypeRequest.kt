/*
 * Sends a POST to Api.PAYTYPE and turns a code-1000 reply into a PayTypeMode for the caller's
 * success lambda. The success callback first reads the body as BaseMode, then converts its loosely
 * typed data field by writing it back to JSON and parsing it as PayTypeMode. Codes 1102, 1103 and
 * other codes are handled here instead of reaching the caller. Transport failures are passed on to
 * HttpManager.fail_. Parse errors are caught and logged, and the caller is not called in that
 * case.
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
import com.melnoto.palmtourism.data.mode.PayTypeMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * 支付类型
 */
class PayTypeRequest(var ohHttpParams: OhHttpParams,var success:(data:Any?)->Unit):
    (HttpRequests)->Unit{
    /**
     * Only fills in the builder; HttpRequests performs the call and fires these callbacks later.
     */
    override fun invoke(http: HttpRequests) {
        http.url = Api.PAYTYPE
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            it as String
            try {

                val baseModel = GsonUtil.getGson().fromJson(it, BaseMode::class.java)
                if (baseModel!!.code == 1000) {
                    // PayTypeMode is not String, so this branch runs for every code-1000 reply.
                    if(PayTypeMode::class.java!=String::class.java){
                        try {
                            // Writing data back to JSON and reading it again turns Gson's generic
                            // maps into a typed PayTypeMode; a null data becomes the text "null",
                            // which parses back to null, so success then receives null.
                            val resultData =
                                GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(baseModel!!.data),
                                    PayTypeMode::class.java
                                )

                            success(resultData)

                        } catch (e: Exception) {
                            // A data shape that does not fit PayTypeMode ends here, and success is
                            // not called.
                            e.printStackTrace()

                            println("$it ----------------------------")
                        }
                    }else{
                        var gson  =  JSONObject(it).getString("data")
                        if(gson!=null){
                            success(gson as Any as PayTypeMode)
                        }else{
                            success("" as Any as PayTypeMode)
                        }

                    }
                } else {
                    when(baseModel!!.code){
                        1102 -> {
                            // When READ_PHONE_STATE is not granted, a 1102 reply causes no action
                            // at all.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103->{
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // Starting an Activity from the application context requires a new
                            // task.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Messages over 200 characters are swapped for a fixed generic tip;
                            // shorter ones are shown verbatim.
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
        // Unlike the success path, failures are not handled here but forwarded unchanged.
        http.fail = {code, msg, throwable ->
            HttpManager.fail_(code,msg,throwable)
        }
    }

}
