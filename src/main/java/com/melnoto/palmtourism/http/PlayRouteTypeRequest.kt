/*
 * Configures an HttpRequests as a POST to Api.PLAY_ROUTE_TYPE and parses successful responses into
 * a list of RouteType for onSuccess. The body is read as BaseMode. Only code 1000 with non-null
 * data reaches onSuccess, via HttpManager.jsonToArrayList. Other outcomes cause side effects: 1102
 * may post GetResultsRunnable, 1103 opens LoginActivity, shows a login-expired toast and clears
 * Statices.userInfoMode, and the rest toast the server message. onFinish and PlayRouteTypeFail are
 * passed to HttpRequests unchanged.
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
import com.melnoto.palmtourism.data.mode.tourism.RouteType
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

internal class PlayRouteTypeRequest(private val ohHttpParams: OhHttpParams, private val onSuccess: (ArrayList<RouteType>) -> Unit, private val onFinish:()->Unit):(HttpRequests)->Unit{

    override fun invoke(http: HttpRequests) {
        http.apply {
            url= Api.PLAY_ROUTE_TYPE
            ohhttpparams=ohHttpParams
            requestType=HttpRequests.POST
            success={
                val result = it as String
                try {
                    if (RouteType::class.java != String::class.java) {
                        val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                        // Code 1000 with null data falls into the when below; it matches neither
                        // 1102 nor 1103, so it shows the server message as a toast.
                        if (baseMode.data!=null&& baseMode.code==1000){
                            // data is serialized back to JSON, and HttpManager.jsonToArrayList
                            // builds the ArrayList<RouteType> from that string.
                            onSuccess(HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(),RouteType::class.java))
                        }else{
                            when(baseMode.code){
                                1102 -> {
                                    // Either !! throws if the context holder or its referent is
                                    // missing; the outer catch then logs the raw body.
                                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                        == PackageManager.PERMISSION_GRANTED) {
                                        // This request posts GetResultsRunnable, not
                                        // GetResultRunnable, and does so only when
                                        // READ_PHONE_STATE is granted.
                                        MyApplication.mHandler.post(GetResultsRunnable);
                                    }
                                }

                                1103 -> {
                                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    // Unlike the other requests here, 1103 also shows a
                                    // login-expired notice; ?.let skips it if the context has been
                                    // cleared.
                                    MyApplication.context!!.get()?.let { it1 -> ToastUtil.showTip(it1,"登录过期，请重新登录") }
                                    Statices.userInfoMode = null
                                }

                                else -> {
                                    // Messages longer than 200 characters become a fixed notice; a
                                    // 300-character message shows the notice, a 50-character one
                                    // is shown as is.
                                    if (baseMode.message.length>200){
                                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                    }else{
                                        ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                    }
                                }
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            finsh=onFinish
            fail= PlayRouteTypeFail
        }
    }
}
