/*
 * Builds the POST request for the check-code endpoint and interprets its reply. invoke fills the
 * given HttpRequests with URL, params, method and callbacks. The success callback parses the body
 * into BaseMode and branches on its code: 1000 passes the data field as text to success, 1102
 * posts GetResultRunnable, 1103 sends the user to login and clears Statices.userInfoMode, and any
 * other code shows a toast. finish is handed over unchanged, and failures go to HttpManager.fail_.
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
 * Acts as the configuration lambda for HttpRequests; the caller supplies the form params, the
 * string consumer and a completion callback.
 */
class CheckcodeRequest(
    val ohHttpParams: OhHttpParams,val success : (String) -> Unit,val finish : () -> Unit) : (HttpRequests) -> Unit {

    override fun invoke(httpRequests: HttpRequests) {

        httpRequests.url = Api.CHECKCODE
        httpRequests.ohhttpparams = ohHttpParams
        httpRequests.requestType = HttpRequests.POST
        httpRequests.success = {
            val result = it as String

            try {
                // The whole body is parsed first to read code and message. A null result trips the
                // non-null assertion and, like any throw in this block, is only printed and logged
                // with the raw body.
                val mBaseMode = GsonUtil.getGson().fromJson<BaseMode>(result, BaseMode::class.java)
                if (mBaseMode!!.code == 1000) {
                    if(String::class.java != String::class.java) {
                        try {
                            //返回内容为json类型，用Gson进行解析
                            GsonUtil.getGson().fromJson<String>(
                                GsonUtil.getGson().toJson(mBaseMode.data),
                                String::class.java
                            ).let(success)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println(result + " ----------------------------")
                        }

                    }else{
                        //返回内容不是json类型，就不需要解析了，直接将string数据传进去
                        JSONObject(result).getString("data").let({
                            // The data field is read again from the raw body with JSONObject, so
                            // success gets its text form. A missing data key throws and ends in
                            // the outer catch.
                            success(if (it != null)  it else ""
                            )
                        })
                    }
                }else if (mBaseMode.code==1102){
                    if (MyApplication.context == null) throw NullPointerException()
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // For 1102 nothing happens unless the phone-state permission is granted.
                        MyApplication.mHandler.post(GetResultRunnable)
                    } }else if (mBaseMode.code==1103){
                    // open the login screen and drop the stored user info
                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // NEW_TASK lets the stored context start LoginActivity even when that context
                    // is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(intent)
                    Statices.userInfoMode = null
                }else{
                    // Messages over 200 characters are replaced by a fixed generic notice, so 200
                    // shows as is and 201 does not.
                    if(mBaseMode.message.length>200){
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    }else{
                        ToastUtil.showTip(MyApplication.context!!.get(), mBaseMode.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }

        }
        httpRequests.finsh= finish
        httpRequests.fail = {code, message, throwable ->
            HttpManager.fail_(code,message,throwable)
        }
    }
}
