/*
 * Sends a POST to Api.SSJL and delivers the reply as a list of SearchMode. The body is parsed as
 * BaseMode. On code 1000 with non-null data, that data is turned back into JSON and split into a
 * list by HttpManager.jsonToArrayList, which goes to the constructor callback. Other replies post
 * GetResultsRunnable, open the login screen with a tip, or show the server message. Failures are
 * handed to SsjlFailHandler.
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
import java.util.ArrayList

internal class SsjlRequestInit(
    private val ohHttpParams: OhHttpParams,
    private val success: (ArrayList<SearchMode>) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.SSJL
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = success@{
                val resultString = it as String
                val mode: BaseMode
                try {
                    if (SearchMode::class.java == String::class.java) {
                        return@success
                    }
                    mode = GsonUtil.getGson().fromJson<BaseMode>(resultString, BaseMode::class.java)
                    // Both checks must hold. A reply with code 1000 but null data falls through to
                    // the when block, reaches its else branch and shows mode.message as a tip.
                    if (mode.data != null && mode.code == 1000) {
                        // jsonToArrayList receives the data array as JSON text plus the element
                        // class, and its list is passed on unchanged, even when empty.
                        val bean = HttpManager.jsonToArrayList(
                            GsonUtil.getGson().toJson(mode.data).toString(),
                            SearchMode::class.java
                        )
                        this@SsjlRequestInit.success(bean)
                    } else {
                        when (mode.code) {
                            1102 -> {
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Unlike the single-object requests, 1102 here posts
                                    // GetResultsRunnable. It still needs READ_PHONE_STATE to
                                    // be granted.
                                    MyApplication.mHandler.post(GetResultsRunnable)
                                }
                            }
                            1103 -> {
                                /*强制退出，跳转登录*/
                                val ointent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                ointent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(ointent)
                                // Unlike the single-object requests, this branch also shows a tip
                                // after starting the login screen. It is skipped if the context
                                // reference is gone.
                                MyApplication.context!!.get()?.let { ctx ->
                                    ToastUtil.showTip(ctx, "登录过期，请重新登录")
                                }
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages over 200 characters become the fixed tip, so 300
                                // characters show the fixed text and 120 show the message.
                                if (mode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else
                                {
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", resultString)
                }
            }
            // Failures go to SsjlFailHandler, which forwards them to HttpManager.fail_.
            fail = SsjlFailHandler
        }
    }
}
