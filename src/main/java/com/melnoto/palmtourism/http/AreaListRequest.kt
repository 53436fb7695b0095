/*
 * Configures a given HttpRequests so it POSTs the caller's OhHttpParams to Api.AREALIST and turns
 * the reply into a list of FilterMode for onSuccess. The caller hands an instance to whatever
 * drives HttpRequests, and invoke fills in the url, method, params and callbacks. In the success
 * callback the body is read as a BaseMode. Code 1000 with data yields the list. Code 1102 may post
 * GetResultsRunnable, code 1103 opens LoginActivity and clears Statices.userInfoMode, and any
 * other code shows the server message as a toast. Transport failures go to ArealistFailHandler.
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
 * 地区列表
 */
class AreaListRequest(
    private val ohHttpParams: OhHttpParams,
    private val onSuccess: (ArrayList<FilterMode>) -> Unit,
) : (HttpRequests) -> Unit {
    /**
     * Only assigns fields on the passed builder; the reply is handled later inside the success
     * lambda.
     */
    override fun invoke(http: HttpRequests) {
        http.url = Api.AREALIST
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                if (FilterMode::class.java != String::class.java) {
                    // A body that is not valid BaseMode JSON throws here and lands in the catch
                    // below, which logs the raw text.
                    val mode: BaseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // Both checks must hold; for example, code 1000 with null data skips onSuccess
                    // and falls to the else toast with mode.message.
                    if (mode.data != null && mode.code == 1000){
                        // data is a generic Gson tree, so it is written back to JSON text and
                        // re-read element by element as FilterMode.
                        val modes = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString(),FilterMode::class.java)
                        onSuccess(modes)
                    }else{
                        when(mode.code){
                            1102 -> {
                                // Code 1102 posts GetResultsRunnable only when READ_PHONE_STATE is
                                // granted. Otherwise nothing happens.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    MyApplication.mHandler.post(GetResultsRunnable)
                                }
                            }
                            1103 -> {
                                // `!!` throws if MyApplication.context is null, and the exception
                                // is caught below; FLAG_ACTIVITY_NEW_TASK lets startActivity work
                                // from a context that is not an Activity.
                                val intent: Intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                MyApplication.context!!.get()?.let { it1 -> ToastUtil.showTip(it1, "登录过期，请重新登录") }
                                // The stored user is dropped after the login screen is opened and
                                // the "login expired, please log in again" tip is shown.
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages longer than 200 characters are replaced by a generic
                                // "service error, try again later" tip; for example, a
                                // 250-character message is never shown.
                                if (mode.message.length>200){
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                }else{
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                            }
                        }
                    }
                }
            }catch (e: Exception){
                // This also catches exceptions thrown by onSuccess or by the `!!` context lookups,
                // not only parse errors.
                e.printStackTrace()
                AbLogUtil.e(" -----------",result)
            }
        }
        http.fail = ArealistFailHandler
    }
}
