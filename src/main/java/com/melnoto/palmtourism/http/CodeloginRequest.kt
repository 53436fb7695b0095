/*
 * Performs a code-based login as a GET request, with params in the query string, and hands the
 * decoded UserInfoMode to success. The success callback branches on BaseMode.code like the sibling
 * requests: 1000 converts data, 1102 posts GetResultRunnable if READ_PHONE_STATE is granted, 1103
 * opens LoginActivity and clears Statices.userInfoMode, and any other code toasts the message.
 * Storing the returned user is left to success, and finish and CodeloginFail are wired in last.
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
import com.melnoto.palmtourism.data.mode.UserInfoMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class CodeloginRequest(val ohHttpParams: OhHttpParams,val success : (UserInfoMode) -> Unit,val finish : () -> Unit) : (HttpRequests) -> Unit {

    override fun invoke(httpRequests: HttpRequests) {

        httpRequests.url = Api.CODELOGIN+ohHttpParams.getParamString()
        httpRequests.requestType = HttpRequests.GET
        httpRequests.success = {
            val result = it as String

            try {
                // Any exception in this block, including the non-null assertion on a null parse,
                // is only printed and logged with the raw body, and no callback runs.
                val mBaseMode = GsonUtil.getGson().fromJson<BaseMode>(result, BaseMode::class.java)
                if (mBaseMode!!.code == 1000) {
                    if(UserInfoMode::class.java != String::class.java) {
                        // The data payload goes through a Gson round trip, toJson then fromJson,
                        // to become a UserInfoMode. A failure is printed to stdout and success is
                        // skipped.
                        try {
                            //返回内容为json类型，用Gson进行解析
                            GsonUtil.getGson().fromJson<UserInfoMode>(
                                GsonUtil.getGson().toJson(mBaseMode.data),
                                UserInfoMode::class.java
                            ).let(success)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println(result + " ----------------------------")
                        }

                    }else{
                        //返回内容不是json类型，就不需要解析了，直接将string数据传进去
                        JSONObject(result).getString("data").let({
                            success((if (it != null)  it else ""
                            ) as UserInfoMode)
                        })
                    }
                }else if (mBaseMode.code==1102){
                    if (MyApplication.context == null) throw NullPointerException()
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    } }else if (mBaseMode.code==1103){
                    // open the login screen and drop the stored user info
                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // The flag lets the stored context start an Activity even when it is not
                    // itself an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(intent)
                    Statices.userInfoMode = null
                }else{
                    if(mBaseMode.message.length>200){
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    }else{
                        ToastUtil.showTip(MyApplication.context!!.get(), mBaseMode.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }

        }
        // finsh is the HttpRequests field name, and it receives finish unchanged.
        httpRequests.finsh= finish
        httpRequests.fail = CodeloginFail
    }
}
