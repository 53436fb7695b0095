/*
 * Sets up a POST to Api.PUSHTYPELISTN that fetches a NewsMode, caches it and passes it on. On code
 * 1000 the data is read into a NewsMode and written as JSON to WjSharedPreferences under
 * XmlKeys.HOME_NEWS. Only then is it given to onSuccess as its receiver, so the cache is updated
 * before the caller runs. Other codes get the same 1103, 1102 and message handling as the other
 * requests, with no caller callback. onFinish is attached as the finish hook, and transport
 * failures go to HttpManager.fail_.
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
import com.melnoto.palmtourism.data.mode.NewsMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

internal class RecommendListRequest(private val ohHttpParams: OhHttpParams,private val onSuccess:(Any?.()->Unit)
,private val onFinish:()->Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.PUSHTYPELISTN
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                var baseMode:BaseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (baseMode.code==1000){
                    if (!(NewsMode::class.java == String::class.java)) {
                        try {
                            // The parsed data is encoded back to JSON and decoded against NewsMode
                            // to get a typed object.
                            var mode = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), NewsMode::class.java)

                            // The value is stored before onSuccess runs, so if storing throws, the
                            // inner catch prints the response and onSuccess never runs. A throw
                            // from onSuccess itself lands in the same catch, after the value has
                            // already been saved.
                            WjSharedPreferences.init(MyApplication.context!!.get()).setValues(XmlKeys.HOME_NEWS,GsonUtil.gson2String(mode))
                            onSuccess(mode)
                        }catch (e:Exception){
                            e.printStackTrace()
                            println(""+it +" ----------------------------")
                        }
                    }else{
                        var json = JSONObject(result)
                        var mode = json.getString("data") ?: ""
                        WjSharedPreferences.init(MyApplication.context!!.get()).setValues(XmlKeys.HOME_NEWS,GsonUtil.gson2String(mode))
                        onSuccess(mode)
                    }
                }else{
                    // None of these branches calls onSuccess; code 1103 opens the login screen
                    // without a toast and clears the stored user info.
                    when(baseMode.code){
                        // login expired: back to the login screen
                        1103 ->{
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // Android requires NEW_TASK when an activity is started from a context
                            // that is not an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        1102 -> {
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                // Posted only when READ_PHONE_STATE is already granted; otherwise
                                // code 1102 is dropped.
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }else->{
                            // Messages longer than 200 characters are swapped for a fixed generic
                            // notice before toasting.
                            if (baseMode.message.length>200){
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            }else{
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }
                        }
                    }
                }
            }catch (e:Exception){
                // Parse errors and exceptions from the branches end here with the raw response
                // logged; onSuccess is not called afterwards.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }

        }
        // onFinish is handed to the request object as is; when it fires is decided inside
        // HttpRequests.
        http.finsh = onFinish
        http.fail = { code,msg,e->HttpManager.fail_(code,msg,e)}
    }
}
