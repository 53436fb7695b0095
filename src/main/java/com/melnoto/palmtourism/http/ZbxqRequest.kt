/*
 * Sets up one POST call to Api.ZBXQ with the caller's parameters and hands a parsed
 * VideoDetailMode to onSuccess. The class is itself a function of HttpRequests, so invoke fills in
 * the url, the params, the request type and both handlers. A reply is first read as a BaseMode
 * envelope. Code 1000 is unwrapped into the model, and any other code gets the shared login,
 * permission or toast handling. Network failures go to ZbxqFail.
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
import com.melnoto.palmtourism.data.mode.VideoDetailMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class ZbxqRequest(private val ohHttpParams: OhHttpParams, val onSuccess:(videoDetailMode: VideoDetailMode)->Unit):(HttpRequests)->Unit {
   override fun invoke(it: HttpRequests) {
        it.apply {
            url= Api.ZBXQ
            ohhttpparams=ohHttpParams
            requestType=HttpRequests.POST
            // The body is cast to String. Any exception from parsing, handling the code or running
            // the callbacks is caught by the outer catch and logged together with the raw body, so
            // onSuccess is then not called.
            success={
                val result = it as String
                try {
                    val baseMode=GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // baseMode!! throws when Gson yields null, for example on an empty body. That
                    // exception ends up in the outer catch.
                    if (baseMode!!.code ==1000){
                        if(VideoDetailMode::class.java==String::class.java){
                            onSuccess(JSONObject(result).getString("data")as VideoDetailMode)
                        }else
                            try {
                                // BaseMode keeps data untyped, so data is written back to JSON and
                                // parsed again as VideoDetailMode. A shape mismatch is caught
                                // here, and the raw reply is printed without calling onSuccess.
                                onSuccess(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode!!.data),VideoDetailMode::class.java))
                            } catch (e:Exception){
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                    }else{
                        when(baseMode.code){
                            1103->{
                                val intent = Intent(MyApplication.context!!.get(),LoginActivity::class.java)
                                // The new-task flag lets this start an activity from the context
                                // held by MyApplication rather than from an activity.
                                intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                // The stored user is cleared after login is opened, so later code
                                // sees no signed-in user.
                                Statices.userInfoMode=null
                            }
                            1102->{
                                // GetResultRunnable is posted to the main handler only when
                                // READ_PHONE_STATE is granted. Without that permission, code 1102
                                // does nothing.
                                if  (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED){
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }

                            else -> when(baseMode!!.message.length>200){
                                // Server messages longer than 200 characters are replaced by a
                                // fixed notice. A 250-character message shows the notice, while a
                                // 20-character message is shown as sent.
                                true-> ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                false-> ToastUtil.showTip(MyApplication.context!!.get(), baseMode!!.message)
                            }
                        }
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                    AbLogUtil.e(" -----------",result)
                }
            }
            fail= ZbxqFail
        }
    }

}
