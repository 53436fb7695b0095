/*
 * Configures a GET to Api.TRAVELAGENCYTYPE and turns a successful reply into a list of FilterMode
 * for the success callback. The parameters travel in the URL string rather than in ohhttpparams,
 * which this config never sets. Error codes are handled in place with a permission-gated runnable,
 * a login redirect or a toast.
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

internal class TraveAgencytypeRequestConfig(private val ohHttpParams: OhHttpParams, private val success: (Any) -> Unit) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.TRAVELAGENCYTYPE + ohHttpParams.getParamString()
        http.requestType = HttpRequests.GET
        http.success = { responce ->
            val responce_string = responce as String
            try {
                val tClass = FilterMode::class.java
                if (tClass != String::class.java) {
                    val baseMode = GsonUtil.getGson().fromJson(responce_string, BaseMode::class.java)
                    // Both checks must pass: a reply with code 1000 but null data goes to the when
                    // below, falls into its else branch and shows the server message as a toast.
                    if (baseMode.data != null && baseMode.code == 1000) {
                        // data is re-serialised to JSON and handed to HttpManager.jsonToArrayList
                        // with FilterMode, so success receives a list rather than a single object.
                        val list = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), tClass)
                        success.invoke(list)
                    } else {
                        when (baseMode.code) {
                            1102 -> if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                // This branch posts GetResultsRunnable on MyApplication.mHandler,
                                // and only when READ_PHONE_STATE is granted.
                                MyApplication.mHandler.post(GetResultsRunnable)
                            }

                            // login expired: open the login screen, tell the user and drop the cached user
                            1103 -> {
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                Statices.userInfoMode = null
                            }
                            else -> if (baseMode.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }

                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", responce_string)
            }
        }
    }
}
