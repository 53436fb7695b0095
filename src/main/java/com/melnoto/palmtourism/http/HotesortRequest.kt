/*
 * Configures an HttpRequests instance for a GET to Api.HOTESORT, with the query parameters given
 * at construction appended to the URL. The response text is parsed into BaseMode. Code 1000 with
 * non-null data is mapped to a list of FilterMode and handed to the success callback given to the
 * constructor. Other codes are handled in place: 1102 posts GetResultsRunnable to
 * MyApplication.mHandler when READ_PHONE_STATE is granted, 1103 opens LoginActivity and clears
 * Statices.userInfoMode, and anything else shows the server message as a toast.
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

import java.util.ArrayList

class HotesortRequest(
    private val ohHttpParams: OhHttpParams,
    private val success: (datas: ArrayList<FilterMode>) -> Unit
) : (HttpRequests) -> Unit {

    override fun invoke(httpRequests: HttpRequests) {
        httpRequests.run {
            // Because this is a GET, the parameters travel in the URL itself, as the text
            // getParamString returns, rather than in a request body.
            url = Api.HOTESORT + ohHttpParams.getParamString()
            requestType = HttpRequests.GET
            success = fun(response: Any) {
                val result = response as String
                try {
                    if (FilterMode::class.java == String::class.java) {
                        return//返回String无固定格式的数据处理
                    }
                    val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (baseMode.data != null && baseMode.code == 1000) {//请求成功
                        // baseMode.data is written back to JSON text and parsed again by
                        // HttpManager.jsonToArrayList with FilterMode's class, so the list is
                        // built from the data part of the response only.
                        val datas = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), FilterMode::class.java)
                        this@HotesortRequest.success(datas)
                        return
                    } else {

                        when (baseMode.code) {
                            1102 -> {
                                // Either !! throws if the application context or its referent is
                                // null; that exception lands in the catch at the end and is only
                                // logged.
                                val contexts = MyApplication.context!!.get()!!
                                if (ContextCompat.checkSelfPermission(
                                        contexts,
                                        Manifest.permission.READ_PHONE_STATE
                                    )
                                    == PackageManager.PERMISSION_GRANTED
                                ) {
                                    MyApplication.mHandler.post(GetResultsRunnable)
                                }
                            }
                            1103 -> {
                                // 跳转登录页
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // NEW_TASK is needed because startActivity is called on the
                                // context held by MyApplication, which may not be an Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                MyApplication.context!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages over 200 characters are swapped for a fixed notice: a
                                // 350-character message shows the notice, while a 40-character one
                                // is shown as sent.
                                if (baseMode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                    return
                                }
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Any exception thrown inside the try, including JSON errors and the !!
                    // checks, ends here: the stack trace is printed and the raw response logged,
                    // and nothing is shown to the user.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
        }
    }
}
