/*
 * Configures a POST request for the list of attraction types, sending HttpManager.params as the
 * form body to Api.ATTRACTIONTYPE. The success handler parses the reply as BaseMode. It hands the
 * data list to the callback only when the code is 1000 and the data is present. Codes 1102 and
 * 1103 trigger side effects, and everything else shows the server message. The caller sends the
 * configured HttpRequests, and failures are delegated to HttpManager.fail_.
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
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Configures the request for the list of attraction types.
 */
class AttractionTypeQuery(val success:(ArrayList<FilterMode>)->Unit) : (HttpRequests) -> Unit {
    /**
     * Only url, requestType, ohhttpparams and the two handlers are set, so other request settings
     * keep whatever the caller gave them.
     */
    override fun invoke(request: HttpRequests) {
        request.apply {
            url = Api.ATTRACTIONTYPE
            requestType = HttpRequests.POST
            ohhttpparams = HttpManager.params
            success = { o ->
                o as String
                HttpManager.apply {
                    // Any exception here, such as a malformed body or a null context reached by
                    // !!, is caught below; the trace is printed, the raw body is logged, and the
                    // callback is not run.
                    try {
                        if (FilterMode::class.java != String::class.java){
                            var baseMode =
                                GsonUtil.getGson().fromJson(o, BaseMode::class.java)
                            when {
                                // Both conditions are needed: a reply with code 1000 but null data
                                // skips this branch and falls to else, which toasts its message.
                                baseMode.data != null
                                        && baseMode.code == 1000 -> {
                                    // The data is re-serialised to JSON and turned by
                                    // jsonToArrayList into an ArrayList of FilterMode, so a JSON
                                    // array of three objects yields a three-element list.
                                    val  arrayTitle= jsonToArrayList(
                                        GsonUtil.getGson().toJson(baseMode.data).toString(),
                                        FilterMode::class.java
                                    )
                                    this@AttractionTypeQuery.success(arrayTitle)
                                }
                                baseMode.code == 1102 -> {
                                    // GetResultsRunnable is posted to MyApplication.mHandler only
                                    // when READ_PHONE_STATE is granted; otherwise nothing happens
                                    // for 1102.
                                    if (ContextCompat.checkSelfPermission(
                                            MyApplication.context!!.get()!!,
                                            Manifest.permission.READ_PHONE_STATE
                                        )
                                        == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        MyApplication
                                            .mHandler
                                            .post(GetResultsRunnable)
                                    }
                                }
                                baseMode.code == 1103 -> {
                                    // Unlike the other queries, this branch also shows a fixed
                                    // toast after starting the login screen.
                                    // FLAG_ACTIVITY_NEW_TASK allows the start from a non-Activity
                                    // context, and the stored user info is cleared last.
                                    var intent =  Intent(MyApplication.context!!.get() , LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication.context!!.get()?.let {
                                        ToastUtil.showTip(it, "登录过期，请重新登录")
                                    }
                                    Statices.userInfoMode = null
                                }
                                else -> {
                                    // A message over 200 characters shows a fixed notice instead;
                                    // a message of 200 characters or fewer is shown as received.
                                    if (baseMode.message.length > 200) {
                                        ToastUtil.showTip(
                                            MyApplication.context!!.get(),
                                            "服务异常，请稍后再试。"
                                        )
                                    } else {
                                        ToastUtil.showTip(
                                            MyApplication.context!!.get(),
                                            baseMode.message
                                        )
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AbLogUtil.e(" -----------", o)
                    }
                }
            }
            // Failures that never produce a body go to HttpManager.fail_ unchanged.
            fail = { i, s, throwable -> HttpManager.fail_(i, s, throwable) }
        }
    }
}
