/*
 * Configures an HttpRequests as a POST to Api.PJMB with the given params and installs a success
 * handler that reads the response envelope. The body is parsed into BaseMode. Code 1000 hands
 * data, converted to ServiceSelfMode, to onSuccess. Other codes cause side effects instead: 1102
 * may post GetResultRunnable on the application handler, 1103 opens LoginActivity and clears
 * Statices.userInfoMode, and any other code shows a toast. Parse errors are printed and logged
 * with the raw body, not rethrown.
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
import com.melnoto.palmtourism.data.mode.ServiceSelfMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

internal class PjmbRequest(private val httpParams: OhHttpParams, private val onSuccess: (ServiceSelfMode) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.PJMB
        http.requestType = HttpRequests.POST
        http.ohhttpparams = httpParams
        http.success={
            val result = it as String
            try {
                val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (baseMode.code== 1000){
                    if (ServiceSelfMode::class.java != String::class.java) {
                        try {
                            // data is turned back into JSON and parsed as ServiceSelfMode; a
                            // failure here, including one thrown inside onSuccess, is only printed
                            // along with the raw body.
                            onSuccess(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), ServiceSelfMode::class.java))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    } else {
                        onSuccess((JSONObject(result).getString("data") ?: "") as ServiceSelfMode)
                    }
                }else{
                    when(baseMode.code){
                        1102 -> {
                            // Either !! throws if the context holder or its referent is null; the
                            // outer catch then logs the raw body instead.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable);
                            }
                        }

                        1103 -> {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java);
                            // NEW_TASK lets the login screen start from a stored context that need
                            // not be an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }

                        else -> {
                            // A message over 200 characters is replaced by a fixed notice: a
                            // 250-character message gives the notice, a 40-character one appears
                            // as is.
                            if (baseMode.message.length>200){
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            }else{
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
    }
}
