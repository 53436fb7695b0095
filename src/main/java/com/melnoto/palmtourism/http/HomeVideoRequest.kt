/*
 * Configures a given HttpRequests to POST the supplied params to Api.HOMEVIDEO and handles the
 * reply envelope. On code 1000 the data is converted to HomeVideoMode, cached under
 * XmlKeys.HOME_VIDEO and passed to onSuccess. Codes 1102, 1103 and others take the retry, login or
 * toast paths, and transport failures go to HomeVideoFail.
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
import com.abase.util.WjSharedPreferences
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.HomeVideoMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Only fills in the request passed to invoke. Sending it is left to whoever calls invoke, and the
 * caller supplies the params.
 */
class HomeVideoRequest(private val params: OhHttpParams, private val onSuccess:(Any)->Unit  ):(HttpRequests) -> Unit{
    override fun invoke(request:HttpRequests) {
        request.url = Api.HOMEVIDEO
        request.requestType = HttpRequests.POST
        request.ohhttpparams = params
        // The success handler casts the response to String outside its try, so a response that is
        // not a String escapes the catch.
        request.success = {
            val result = it as String
            try {
                val baseMode:BaseMode= GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                when(baseMode.code){
                    1000 -> {
                        if (HomeVideoMode::class.java != String::class.java) {
                            try {
                                // Round-trips baseMode.data through JSON to get a HomeVideoMode.
                                // On failure the stack trace and raw result are printed and
                                // onSuccess is skipped.
                                val modes = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), HomeVideoMode::class.java)
                                // Caching comes before onSuccess, so an exception from the
                                // callback is caught below after HOME_VIDEO has already been
                                // stored.
                                WjSharedPreferences.init(MyApplication.context!!.get()).setValues(XmlKeys.HOME_VIDEO,GsonUtil.gson2String(modes))
                                onSuccess(modes)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                        } else {
                            val data = JSONObject(result).getString("data")
                            val modes = (if (data != null) data else "") as HomeVideoMode
                            WjSharedPreferences.init(MyApplication.context!!.get()).setValues(XmlKeys.HOME_VIDEO,GsonUtil.gson2String(modes))
                            onSuccess(modes)
                        }
                    }
                    1102 -> {
                        // re-run the pending request once the phone state may be read
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            // The retry is posted through MyApplication.mHandler only when
                            // READ_PHONE_STATE is granted; otherwise the reply is dropped without
                            // notice.
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                    }
                    1103 -> {
                        // session lost: back to the login screen
                        val toLogin = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // Android requires NEW_TASK when an activity is started from a context
                        // that is not an Activity.
                        toLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(toLogin)
                        Statices.userInfoMode= null;
                    }
                    else -> {
                        //非标准接口返回，则默认出现问题
                        if (baseMode.message.length.toLong() > 200){
                            // A 201-character message shows the fixed notice, while a
                            // 200-character one is shown unchanged.
                            ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。")
                        }else{
                            ToastUtil.showTip(MyApplication.context!!.get(),baseMode.message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Envelope parsing failures are logged with the raw result, and no callback runs.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        request.fail = HomeVideoFail
    }

}
