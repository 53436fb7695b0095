/*
 * Builds the more-category list request on an HttpRequests object and maps the reply to
 * MoreTypeMode items. Replies are parsed as a BaseMode envelope, and the data part is serialised
 * again and read by HttpManager.jsonToArrayList. Non-success codes are handled here. Code 1102
 * posts GetResultsRunnable when phone-state permission is granted. Code 1103 opens login with a
 * toast and clears Statices.userInfoMode. Any other code toasts the server message.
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
import com.melnoto.palmtourism.data.mode.MoreTypeMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Configures the more-type list POST. The success callback runs only on code 1000 with data;
 * failures at the transport level go to MoreTypeFailCallback.
 */
internal class MoreTypeRequest(private val success:(ArrayList<MoreTypeMode>)->Unit) : (HttpRequests)->Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.MORETYPE
        http.requestType = HttpRequests.POST
        // Posts the shared HttpManager.params; this request adds no fields of its own.
        http.ohhttpparams = HttpManager.params
        http.success = {
            val result = it as String
            try {
                // Both sides are fixed classes that differ, so this check never skips parsing.
                if (MoreTypeMode::class.java != String::class.java) {
                    val baseMode = GsonUtil.getGson()
                            .fromJson<BaseMode>(result,BaseMode::class.java)

                    // A code of 1000 with null data falls through to the when below and, matching
                    // no special code, toasts the message.
                    if (baseMode.data != null && baseMode.code == 1000) {

                        val mList = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(),MoreTypeMode::class.java)
                        success(mList)

                    } else {
                        when (baseMode.code) {
                            // The !! calls throw if the context reference or its referent is null,
                            // and the catch below absorbs that exception.
                            1102 -> if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultsRunnable)
                            }
                            1103 -> {
                                // Login expired: open the login screen and drop the cached user
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // The flag lets startActivity launch LoginActivity from a context
                                // that is not an Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // A message of exactly 200 characters is still shown; at 201
                                // characters the generic text replaces it.
                                if (baseMode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Parse errors and exceptions from the success callback end here and are logged
                // with the raw reply; the caller is not notified.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        http.fail = MoreTypeFailCallback
    }
}
