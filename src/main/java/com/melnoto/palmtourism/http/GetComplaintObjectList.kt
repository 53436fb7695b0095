/*
 * Sets up an HttpRequests object to POST HttpManager.params to the complaint-object list endpoint
 * and delivers the parsed ComplaintObjectMode list to the success callback. The reply passes
 * through a BaseMode envelope check first. Only code 1000 with data goes on to the typed
 * conversion. Codes 1102 and 1103 and all other failures are handled inside the lambda, by a
 * permission check, a return to login or a toast. No finsh or fail callback is set on the request.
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
import com.melnoto.palmtourism.data.mode.complaint.ComplaintObjectMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import java.util.ArrayList

/**
 * 投诉对象列表
 */
internal class GetComplaintObjectList( private val success: (ArrayList<ComplaintObjectMode>) -> Unit) : (HttpRequests)->Unit{
    override fun invoke(http: HttpRequests){
        http.url= Api.COMPLAINT_OBJECT_LIST
        // The request carries HttpManager.params with nothing added to it.
        http.ohhttpparams=HttpManager.params
        http.requestType=HttpRequests.POST
        http.success={
            it as String
            try {
                if(ComplaintObjectMode ::class.java!= String::class.java){
                    // The generic envelope is parsed first so that code and data can be checked
                    // before the list conversion.
                    var mode= GsonUtil.getGson().fromJson<BaseMode>(it, BaseMode::class.java!!)
                    if(mode.data!=null &&mode.code==1000) {
                        // The data goes through Gson twice: it is written back to JSON, then read
                        // by HttpManager.jsonToArrayList as ComplaintObjectMode items.
                        var data=HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString()
                                ,ComplaintObjectMode::class.java)
                        success.invoke(data)
                    }else{
                            when(mode.code){
                                // The follow-up runnable is posted only when READ_PHONE_STATE is
                                // granted. If it is not, nothing else happens.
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
                                    // This flag is needed because the activity is started from a
                                    // context obtained through MyApplication, not from an
                                    // Activity.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.getContext()!!.get()?.startActivity(intent)

                                    MyApplication.getContext()!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                    // The cached user info is cleared after the login screen is
                                    // launched, so later code sees no logged-in user.
                                    Statices.userInfoMode=null
                                }
                                else->{
                                    // The message is length-checked before it is shown. For
                                    // example, a 300-character message becomes the generic notice,
                                    // and a short one appears as given.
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
                // Failures are only printed and logged with the raw response, so the caller gets
                // no callback at all.
                e.printStackTrace()
                AbLogUtil.e(" -----------",it)
            }

        }
    }
}
