/*
 * Posts to Api.JQDLLB and converts the data field of the reply into an ArrayList of SearchMode for
 * the caller. Like the other request classes, it is applied to an HttpRequests builder that gets
 * the url, method, parameters and a success callback; no fail or finsh callback is set. The
 * BaseMode envelope needs code 1000 and non-null data before onSuccess runs, and every other reply
 * falls through to the code switch.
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
import com.melnoto.palmtourism.data.mode.SearchMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

class JqdllbRequest(val ohHttpParams: OhHttpParams,
                    val onSuccess: (it: ArrayList<SearchMode>) -> Unit):(HttpRequests)->kotlin.Unit{
    override fun invoke(http: HttpRequests) {
        http.url = "${Api.JQDLLB}"
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                if (SearchMode::class.java != String::class.java){
                    val mode:BaseMode = GsonUtil.getGson().fromJson(result,BaseMode::class.java)
                    // A code-1000 reply whose data is null also lands in the when below, where it
                    // matches else and shows the server message as a toast.
                    if (mode.data != null&&mode.code == 1000){
                        // The data is serialized back to a JSON string so that
                        // HttpManager.jsonToArrayList can build typed SearchMode items from it.
                        onSuccess.invoke(HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString(),SearchMode::class.java))
                    }else{
                        when(mode.code){
                            1102 -> {// only re-run the results task when READ_PHONE_STATE is granted
                                if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    // Unlike the single-object requests, this posts
                                    // GetResultsRunnable.
                                    MyApplication.mHandler.post(GetResultsRunnable)
                                }
                            }
                            1103 -> {//loginout
                                val intent =  Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java);
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                                MyApplication.getContext()!!.get()?.startActivity(intent);
                                // Unlike the other requests, this one shows a toast as well as
                                // opening LoginActivity; the let skips the toast if the context
                                // reference is empty.
                                MyApplication.getContext()!!.get()?.let { context ->
                                    ToastUtil.showTip(context,"登录过期，请重新登录")
                                }
                                Statices.userInfoMode = null;
                            }
                            else ->{
                                // Server messages longer than 200 characters are replaced by a
                                // fixed notice before being shown.
                                if (mode.message.length >200){
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(),"服务异常，请稍后再试。")
                                }else{
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(),mode.message)
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                AbLogUtil.e(" -----------",result)
            }
        }
    }
}
