/*
 * Sends a POST request to Api.JQCZL and turns its JSON reply into a JqllphMode for the caller. An
 * instance is applied to an HttpRequests builder, and invoke sets the url, method and parameters,
 * then installs the success and finsh callbacks. The reply is first read as a BaseMode envelope,
 * and only code 1000 reaches onSuccess. Other codes are handled here: the result task is posted,
 * LoginActivity is opened, or a toast is shown.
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
import com.melnoto.palmtourism.data.mode.JqllphMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class JqczlListRequest(val ohHttpParams: OhHttpParams,
                       val onSuccess: (it: JqllphMode) -> Unit,
                       val onFinish: () -> Unit):(HttpRequests)->kotlin.Unit{
    override fun invoke(http: HttpRequests) {
        http.url = "${Api.JQCZL}"
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                val mode:BaseMode = GsonUtil.getGson().fromJson(result,BaseMode::class.java)
                if (mode.code == 1000){
                    if (JqllphMode::class.java != String::class.java){
                        try {
                            // Gson gives back mode.data as an untyped value, so it is written back
                            // to JSON and parsed again to get a typed JqllphMode.
                            val gits = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data),JqllphMode::class.java)
                            onSuccess.invoke(gits)
                        }catch (e:Exception){
                            e.printStackTrace()
                            System.out.println(result + " ----------------------------")
                        }
                    }else{
                        onSuccess.invoke((JSONObject(result).getString("data") ?: "") as JqllphMode)
                    }
                }else{
                    when(mode.code){
                        1102 -> {// only re-run the result task when READ_PHONE_STATE is granted
                            if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {//loginout
                            // The intent is started from the application context, which is why
                            // FLAG_ACTIVITY_NEW_TASK is set below.
                            val intent =  Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java);
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                            MyApplication.getContext()!!.get()?.startActivity(intent);
                            // Clearing the cached user happens after the login screen has been
                            // requested.
                            Statices.userInfoMode = null;
                        }
                        else ->{
                            // A server message longer than 200 characters is swapped for a fixed
                            // notice, so a 250-character message never reaches the toast, while a
                            // 40-character one is shown as is.
                            if (mode.message.length >200){
                                ToastUtil.showTip(MyApplication.getContext()!!.get(),"服务异常，请稍后再试。")
                            }else{
                                ToastUtil.showTip(MyApplication.getContext()!!.get(),mode.message)
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                AbLogUtil.e(" -----------",result)
            }

        }
        http.finsh = {
            onFinish.invoke()
        }
    }
}
