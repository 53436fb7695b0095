/*
 * Sets up an HttpRequests object to POST a tag-list query and hands the parsed FlagMode list to
 * the success callback. The request sends HttpManager.params with "type" set to the caller's value
 * and "sort" set to an empty JSON object. The reply is checked as a BaseMode envelope. Only code
 * 1000 with non-null data is converted and delivered. Other codes trigger a permission follow-up,
 * a return to login, or a toast. No finsh or fail callback is attached.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.qa.FlagMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import java.util.ArrayList

import org.json.JSONObject

/**
 * 标签列表请求
 */
internal class GetFlagList( private val type: String, private val success: (ArrayList<FlagMode>) -> Unit) : (HttpRequests)->Unit{
    override fun invoke(http: HttpRequests){
        http.url= Api.FLAG_LIST
        // JSONObject().toString() gives "{}", so the sort parameter is always sent as an empty
        // object.
        http.ohhttpparams=HttpManager.params.put("type",type).put("sort", JSONObject().toString())
        http.requestType=HttpRequests.POST
        http.success={
            it as String
            try {
                if(FlagMode ::class.java!= String::class.java){
                    // Parsing into BaseMode first exposes code, message and data whatever the
                    // payload's item type.
                    var mode= GsonUtil.getGson().fromJson<BaseMode>(it, BaseMode::class.java!!)
                    if(mode.data!=null &&mode.code==1000) {
                        // The data is re-serialized with Gson and then parsed by
                        // HttpManager.jsonToArrayList into FlagMode items.
                        var data=HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString()
                                ,FlagMode::class.java)
                        success.invoke(data)
                    }else{
                            when(mode.code){
                                // This branch posts GetResultsRunnable only if READ_PHONE_STATE
                                // has already been granted. Otherwise the reply produces no
                                // visible result.
                                1102 ->{//没有权限
                                    val context = MyApplication.getContext()!!.get()
                                    val willRequest = ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_STATE)
                                    if (willRequest == PackageManager.PERMISSION_GRANTED) {
                                        MyApplication.mHandler.post(GetResultsRunnable)
                                    }
                                }
                                1103 ->{//掉线
                                    val context = MyApplication.getContext()!!.get()
                                    val intent = Intent(context, LoginActivity::class.java)
                                    // Without NEW_TASK, Android refuses to start an activity from
                                    // a context that is not an Activity.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.getContext()!!.get()?.startActivity(intent)

                                    MyApplication.getContext()!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                    // The user info is reset after the login screen and toast are
                                    // sent.
                                    Statices.userInfoMode=null
                                }
                                else->{
                                    // A server message longer than 200 characters, such as a
                                    // 250-character one, is swapped for the fixed notice. Shorter
                                    // messages are shown as they are.
                                    if(mode.message.length>200){
                                        ToastUtil.showTip(MyApplication.getContext()!!.get(), "服务异常，请稍后再试。")

                                    }else{
                                        ToastUtil.showTip(MyApplication.getContext()!!.get(),mode.message)
                                    }
                                }
                            }

                    }
                }
            }catch (e:Exception){
                // Exceptions are swallowed after logging the raw response, and success is never
                // called.
                e.printStackTrace()
                AbLogUtil.e(" -----------",it)
            }

        }
    }
}
