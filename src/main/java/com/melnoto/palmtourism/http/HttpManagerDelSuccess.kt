/*
 * Configures a caller-supplied HttpRequests as a POST to Api.DELORDER with parameters the caller
 * built, and reports the reply's data as a string. The instance only sets the request's fields and
 * callbacks. Reply codes are handled by branch: 1000 delivers, 1102 posts GetResultRunnable when
 * READ_PHONE_STATE is granted, 1103 opens login and clears Statices.userInfoMode, and other codes
 * show a toast.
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

/**
 * ohHttpParams is sent as it is given; this class adds no keys to it.
 */
class HttpManagerDelSuccess(private val ohHttpParams: OhHttpParams, private val success: (Any) -> Unit) : Function1<HttpRequests, Unit> {

    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.DELORDER
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    val res = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (res.code == 1000) {
                        // Both sides name String, so this branch runs. The data field is read
                        // straight from the raw reply with JSONObject rather than through Gson.
                        if (String::class.java == String::class.java) {
                            // getString throws when the reply has no data key. The outer catch
                            // takes that, so success is not called.
                            this@HttpManagerDelSuccess.success.invoke((JSONObject(result).getString("data") ?: ""))
                        } else {
                            try {
                                val data = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(res.data), String::class.java)
                                this@HttpManagerDelSuccess.success.invoke(data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println(result + " ----------------------------")
                            }
                        }
                    } else if (res.code == 1102) {
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                    } else if (res.code == 1103) {
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        // Only the stored user is reset here; no login-expired toast is shown.
                        Statices.userInfoMode = null
                    } else {
                        // A message longer than 200 characters gives way to a fixed notice.
                        if (res.message.length > 200)
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        else
                            ToastUtil.showTip(MyApplication.context!!.get(), res.message)
                    }
                } catch (e: Exception) {
                    // Any exception from parsing or from the caller's success callback ends here
                    // and is logged with the raw reply.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // Transport failures go to HttpManager.fail_, apart from the code-based handling
            // above.
            fail = HttpManager::fail_
        }
    }
}
