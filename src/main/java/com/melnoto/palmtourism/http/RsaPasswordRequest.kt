/*
 * Sets up a POST to Api.RSA_PASSWORD with the given OhHttpParams as its body. On code 1000, the
 * "data" field is read directly from the raw response JSON as a string and passed to onSuccess.
 * Code 1102 may log the user out. Code 1103 opens the login screen and clears the stored user, and
 * any other code shows a toast with the server message. Exceptions raised while handling the
 * response are caught and logged along with the body.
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
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class RsaPasswordRequest(
    private val ohHttpParams: OhHttpParams,
    private val onSuccess: (Any?) -> Unit,
): Function1<HttpRequests, Unit> {

    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.RSA_PASSWORD
            requestType = HttpRequests.POST
            ohhttpparams=ohHttpParams
            success = {
                with(HttpManager){
                    val t = it as String
                    try {
                        val data = GsonUtil.getGson().fromJson(t, BaseMode::class.java)
                        if(data?.code==1000){ //判断自定义返回状态码与后台约定的成功状态码
                            // Both sides are String, so this test is false and the else branch
                            // always runs.
                            if (String::class.java != String::class.java) { //判断成功的data 跟你定义的data是不是同一个类型
                                try{
                                    val t1 = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(data.data), String::class.java)
                                    onSuccess(t1)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                    println("$t ----------------------------")
                                }
                            } else {
                                // The string is taken from the raw body, not from the Gson-parsed
                                // BaseMode. getString throws JSONException when the key is
                                // missing, so the outer catch logs the error and onSuccess is not
                                // called.
                                val d = (JSONObject(it))?.getString("data")
                                var t0:String=d?:""
                                onSuccess(t0)
                            }
                        }else{
                            when (data?.code) {
                                1102 -> {
                                    // As in the other requests, 1102 forces a logout only when
                                    // READ_PHONE_STATE is granted, and the logout runs through
                                    // MyApplication.mHandler.
                                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                        MyApplication.mHandler.post { CApp.exitLogin(MyApplication.context?.get()!!) }
                                    }
                                }
                                1103 -> { // 登录过期，跳转登录页
                                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    // Unlike the route-type request, no toast is shown here. The
                                    // login screen opens and the user info is cleared.
                                    Statices.userInfoMode= null
                                }
                                else -> {
                                    // Because of !!, a null message throws here, and the outer
                                    // catch handles it.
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

                    } catch (e: Exception) {
                        // Logging is the only recovery, and the caller receives no callback in
                        // this case.
                        e.printStackTrace()
                        AbLogUtil.e(" -----------", t )
                    }
                }

            }
        }
    }
}
