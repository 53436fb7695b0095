/*
 * Sets up a GET request for route types by appending the query string of the given OhHttpParams to
 * Api.ROUTE_TYPE. A successful body is parsed as BaseMode. When the code is 1000 and data is
 * present, that data is turned into a list of RouteType and passed to onSuccess. Other codes may
 * trigger a logout, open the login screen or show a toast. Transport failures go to
 * RouteTypeFailHandler.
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

/**
 * Description:  经典路线
 */
class RouteTypeRequest(private val ohHttpParams: OhHttpParams,
                       private val onSuccess:(Any?)->Unit,
): Function1<HttpRequests, Unit> {
    override fun invoke(http: HttpRequests) {
        http.apply {
            // The parameters go in the URL because this is a GET, and no ohhttpparams body is set.
            url = Api.ROUTE_TYPE + ohHttpParams.paramString
            requestType = HttpRequests.GET
            success = {
                 with(HttpManager){
                     val t = it as String
                     try {
                         // RouteType is never String, so this branch is always taken.
                         if (RouteType::class.java != String::class.java) {
                             val data = GsonUtil.getGson().fromJson(t, BaseMode::class.java)
                             if(data?.data!=null&&data.code==1000){
                                 // data.data was read as a generic structure, so it is written
                                 // back to JSON and then parsed into RouteType elements by
                                 // jsonToArrayList from HttpManager's scope.
                                 var t1=jsonToArrayList(GsonUtil.getGson().toJson(data.data).toString(),RouteType::class.java)
                                 onSuccess(t1)
                             }else{
                                 when (data?.code) {
                                     1102 -> {
                                         // Code 1102 logs out only when READ_PHONE_STATE is
                                         // granted. The logout is posted to MyApplication.mHandler
                                         // instead of running inline.
                                         if (ContextCompat.checkSelfPermission(MyApplication.context?.get()!!, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED) {
                                             MyApplication.mHandler.post { CApp.exitLogin(MyApplication.context?.get()!!) }
                                         }
                                     }
                                     1103 -> { // 登录过期，跳转登录页
                                         val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                         // This flag lets the login activity start from the stored
                                         // context even when that context is not an Activity.
                                         intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                         MyApplication.context!!.get()?.startActivity(intent)
                                         MyApplication.context!!.get()?.let {
                                             ToastUtil.showTip(it, "登录过期，请重新登录")
                                         }
                                         // Clearing the cached user info marks the user as logged
                                         // out locally.
                                         Statices.userInfoMode= null
                                     }
                                     else -> {
                                         // A message over 200 characters is replaced by a fixed
                                         // notice. For example, a 250-character message shows the
                                         // notice, while a 30-character message is shown as it is.
                                         if(data?.message!!.length>200){
                                             MyApplication.context!!.get().let {
                                                 ToastUtil.showTip(it, "服务异常，请稍后再试。")
                                             }
                                         }else MyApplication.context!!.get().let {
                                             ToastUtil.showTip(it, data.message)
                                         }
                                     }
                                 }
                             }
                         }

                     } catch (e: Exception) {
                         // Any parse or handling error is only logged along with the raw body, and
                         // onSuccess is not called.
                         e.printStackTrace()
                         AbLogUtil.e(" -----------", t )
                     }
                 }

            }
            fail = RouteTypeFailHandler
        }
    }


}
