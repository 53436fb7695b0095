/*
 * Configures a given HttpRequests as a GET for food-type filters, appending the supplied params to
 * the URL. A 1000 code with non-null data is converted into an ArrayList of FilterMode and passed
 * to success. Other codes get the same 1102 and 1103 handling and message toast as the food list,
 * with a login-expired toast added. When parsing fails, a generic service-error toast is shown.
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
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Unlike the location callbacks, this one does not send the request itself. It only fills in the
 * request object it is given.
 */
class FoodtypeRequest(val ohHttpParams: OhHttpParams, val success: (ArrayList<FilterMode>) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.FOODTYPE + ohHttpParams.getParamString()
        http.requestType = HttpRequests.GET
        http.success = {
            val result = it as String
            try {
                var baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                // Null data falls through to the code switch even with code 1000, where it reaches
                // the else branch and shows the server message.
                if (baseMode.data != null && baseMode.code == 1000) {
                    val json = GsonUtil.getGson().toJson(baseMode.data).toString()
                    val lst = HttpManager.jsonToArrayList(json, FilterMode::class.java)
                    success(lst)
                } else {
                    when (baseMode.code) {
                        1102 -> {
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                    == PackageManager.PERMISSION_GRANTED) MyApplication.mHandler.post(GetResultsRunnable)
                        }
                        1103 -> {
                            var intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                            Statices.userInfoMode = null
                        }
                        else -> ToastUtil.showTip(MyApplication.context!!.get(), if (baseMode.message.length > 200) "服务异常，请稍后再试。" else baseMode.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
                // Here the context is read with safe calls, so a missing context skips the toast
                // instead of throwing.
                MyApplication.context?.get()?.let { ToastUtil.showTip(it, "服务异常，请稍后再试。") }
            }
        }
    }
}
