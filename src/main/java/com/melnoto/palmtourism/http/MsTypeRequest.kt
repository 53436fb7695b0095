/*
 * Builds a GET for the home-stay type list and parses its reply in place: code 1000 turns data
 * into a HomeHotelTypeMode passed to success, 1102 and 1103 handle session cases, and other codes
 * show a toast. Unlike the detail and nearby calls there is no location step, and the reply
 * handler is a lambda rather than its own class.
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
import com.melnoto.palmtourism.data.mode.HomeHotelTypeMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

//民宿类型
class MsTypeRequest(var ohHttpParams: OhHttpParams,val success: (Any) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(requests: HttpRequests) {
        // A GET carries no body, so the params are appended to the URL through paramString instead
        // of being set as ohhttpparams.
        requests.url = Api.MSLBLX + ohHttpParams.paramString
        requests.requestType = HttpRequests.GET
        requests.success = {
            val result = it as String
            try {
                // If the body is not valid JSON for BaseMode, the outer catch logs the raw result
                // and no callback runs.
                val baseMode = GsonUtil.getGson().fromJson<BaseMode>(result, BaseMode::class.java!!)
                when (baseMode.code) {
                    1000 -> try {
                        var mode = if (HomeHotelTypeMode::class.java == String::class.java) {
                            JSONObject(result).getString("data") as HomeHotelTypeMode
                        } else {
                            // data is serialized again and re-parsed so Gson can build the typed
                            // model from it.
                            val json = GsonUtil.getGson().toJson(baseMode.data)
                            GsonUtil.getGson().fromJson<HomeHotelTypeMode>(json, HomeHotelTypeMode::class.java!!)
                        }
                        // Because this is inside the inner try, a failure in the caller's success
                        // callback is printed and swallowed here.
                        success(mode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        println(result + " ----------------------------")
                    }
                    1102 ->
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                    1103 -> {
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // NEW_TASK lets startActivity work from a context that is not an Activity;
                        // the stored user info is cleared after the login screen is launched.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        Statices.userInfoMode = null
                    }
                    else -> if (baseMode.message.length > 200) {
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    } else {
                        ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        requests.fail = MsTypeFail
    }
}
