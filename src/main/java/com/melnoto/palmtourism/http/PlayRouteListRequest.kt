/*
 * Configures an HttpRequests as a POST to Api.PLAY_ROUTE with the given params and attaches
 * success, finish and failure handlers. On success the body is parsed into BaseMode. Code 1000
 * delivers data as TourismRouteLineMode to onSuccess. Other codes trigger side effects: 1102 may
 * post GetResultRunnable, 1103 opens LoginActivity and clears Statices.userInfoMode, and anything
 * else toasts the server message. onFinish is handed to HttpRequests as is, and failures go to
 * PlayRouteListFail.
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
import com.melnoto.palmtourism.data.mode.tourism.TourismRouteLineMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

internal class PlayRouteListRequest(private val ohHttpParams: OhHttpParams, private val onSuccess: (TourismRouteLineMode) -> Unit, private val onFinish:()->Unit):(HttpRequests)->Unit{

    override fun invoke(http: HttpRequests) {
        // apply makes each assignment below set a property of the HttpRequests passed in.
        http.apply {
            url= Api.PLAY_ROUTE
            ohhttpparams=ohHttpParams
            requestType=HttpRequests.POST
            success={
                val result = it as String
                try {
                    val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (baseMode.code==1000){
                        if (TourismRouteLineMode::class.java != String::class.java) {
                            try {
                                // Round-trips data through JSON to parse it as
                                // TourismRouteLineMode; errors, including ones thrown by
                                // onSuccess, are printed with the raw body.
                                onSuccess(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), TourismRouteLineMode::class.java))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                        } else {
                            onSuccess((JSONObject(result).getString("data") ?: "") as TourismRouteLineMode)
                        }
                    }else{
                        when(baseMode.code){
                            1102 -> {
                                // On 1102 GetResultRunnable is posted only if READ_PHONE_STATE is
                                // granted.
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                    MyApplication.mHandler.post(GetResultRunnable);
                                }
                            }

                            1103 -> {
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java);
                                // NEW_TASK lets the login screen start from a stored context that
                                // need not be an Activity; the user info is cleared after the
                                // start call.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }

                            else -> {
                                // A message over 200 characters is replaced by a fixed notice; for
                                // example, 201 characters gives the notice, while 200 are shown as
                                // is.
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
            // When finsh runs is decided by HttpRequests; this class only hands over onFinish.
            finsh=onFinish
            // A shared object, so every instance of this request reuses the same failure handler.
            fail= PlayRouteListFail
        }
    }
}
