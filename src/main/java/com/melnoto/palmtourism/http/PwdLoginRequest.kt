/*
 * Sets up a password-login POST to Api.PWDLOGIN and reports the result through two caller lambdas.
 * On code 1000 the reply's data is read into a UserInfoMode and passed as onSuccess's receiver.
 * Any other code first runs the shared handling for 1103, 1102 and plain messages, then calls
 * onFail with the parsed BaseMode. Transport failures skip both lambdas and go to
 * HttpManager.fail_.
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

internal class PwdLoginRequest(private val ohHttpParams: OhHttpParams,private val onSuccess:(Any?.()->Unit)
,private val onFail:(BaseMode.()->Unit)): (HttpRequests)->Unit{
    override fun invoke(http: HttpRequests) {
        http.url = Api.PWDLOGIN
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                var baseMode: BaseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (baseMode.code == 1000) {
                    if (!(UserInfoMode::class.java == String::class.java)) {
                        try {
                            // The parsed data is encoded back to JSON and decoded as UserInfoMode.
                            // A failure here or inside onSuccess is caught by the inner try, which
                            // prints the raw response, so the outer catch and onFail are not
                            // reached.
                            var storeInfoMode: UserInfoMode? = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), UserInfoMode::class.java)
                            onSuccess(storeInfoMode)
                        }catch (e:Exception){
                            e.printStackTrace()
                            println(""+it +" ----------------------------")
                        }
                    }else{
                        var json = JSONObject(result)
                        var userMode = json.getString("data")
                        onSuccess(userMode ?: "")
                    }

                } else {
                    // Unlike PushTypeListRequest, the 1103 branch here shows no toast; it only
                    // opens the login screen and clears the stored user info.
                    when (baseMode.code) {
                        // login expired: back to the login screen
                        1103 -> {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        1102 -> {
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                // Posted only when READ_PHONE_STATE is granted; without it, code
                                // 1102 still reaches onFail below.
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        else -> {
                            if (baseMode.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }
                        }
                    }
                    // Runs after the when for every non-1000 code, including 1103 and 1102, so the
                    // caller is told of the failure even after a redirect.
                    onFail(baseMode)
                }
            } catch (e: Exception) {
                // Catches reply-parsing errors and exceptions from the when or from onFail; the
                // raw response is logged and nothing more is reported to the caller.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }

        }
                // Network-level failures bypass onFail and go to HttpManager.fail_ with the code,
                // message and throwable passed through unchanged.
                http.fail = { code,msg,e-> HttpManager.fail_(code,msg,e)}
    }
}
