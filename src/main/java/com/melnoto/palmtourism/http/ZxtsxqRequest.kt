/*
 * Builds one POST call to Api.ZXTSXQ from the given OhHttpParams and delivers the reply to
 * onSuccess as a TslbMode. invoke writes the url, the request type, the params and the success and
 * fail handlers into the HttpRequests it receives. The success handler reads a BaseMode envelope
 * first: code 1000 carries the payload, 1103 and 1102 trigger app-level actions, and every other
 * code is shown to the user as a toast. Transport failures are passed to ZxtsxqFail.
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
import com.melnoto.palmtourism.data.mode.TslbMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class ZxtsxqRequest(private val ohHttpParams: OhHttpParams, val onSuccess:(tslbMode: TslbMode)->Unit):(HttpRequests)->Unit {
   override fun invoke(it: HttpRequests) {
        it.apply {
            url= Api.ZXTSXQ
            requestType=HttpRequests.POST
            ohhttpparams=ohHttpParams
            // Parsing and dispatch run inside one try. A malformed body or an exception thrown by
            // onSuccess is logged with the raw text and otherwise ignored.
            success={
                val result = it as String
                try {
                    val baseMode=GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // A null envelope fails here on !! and is handled by the outer catch, the same
                    // as a parse error.
                    if (baseMode!!.code ==1000){
                        if(TslbMode::class.java==String::class.java){
                            onSuccess(JSONObject(result).getString("data")as TslbMode)
                        }else
                            try {
                                // data is turned back into JSON and parsed as TslbMode, because
                                // the envelope holds it as an untyped object. If that conversion
                                // fails, the raw reply is printed and onSuccess is skipped.
                                onSuccess(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode!!.data),TslbMode::class.java))
                            } catch (e:Exception){
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }                    }else{
                        when(baseMode.code){
                            1103->{
                                // Code 1103 opens LoginActivity in a new task, because the context
                                // taken from MyApplication need not be an activity.
                                val intent = Intent(MyApplication.context!!.get(),LoginActivity::class.java)
                                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                // The cached user is dropped only after the login screen has been
                                // requested.
                                Statices.userInfoMode=null

                            }
                            1102->{
                                // The runnable is posted to MyApplication.mHandler only if
                                // READ_PHONE_STATE is granted. Otherwise nothing happens for 1102.
                                if  (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED){
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }

                            else ->  when(baseMode!!.message.length>200){
                                // A message of more than 200 characters is swapped for a fixed
                                // generic notice. Shorter messages, such as a 30-character one,
                                // are shown as received.
                                true-> ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                false-> ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }
                        }
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                    AbLogUtil.e(" -----------",result)
                }
            }
            // Network failures take this path instead of success.
            fail= ZxtsxqFail
        }
    }

}
