/*
 * Builds a POST request for the news list and turns its JSON reply into a NewsMode for the caller.
 * An instance acts as a function over HttpRequests: applying it sets the url, type, parameters and
 * the success, finish and fail handlers on the request it receives. The success handler first
 * reads a BaseMode envelope and branches on its code. Code 1000 passes the parsed data to success,
 * 1102 and 1103 start app-wide recovery steps, and any other code is shown to the user as a toast.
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
import com.melnoto.palmtourism.data.mode.NewsMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

internal class CultureActivitysRequestFirst(
    private val ohHttpParams: OhHttpParams, private val success: (NewsMode) -> Unit, private val finish: () -> Unit
) : (HttpRequests) -> Unit {
    /**
     * Only fills in fields and performs no network call, so whoever supplied the request object
     * must send it.
     */
    override fun invoke(request: HttpRequests) {
        request.url = Api.NEWSLIST
        request.requestType = HttpRequests.POST
        request.ohhttpparams = ohHttpParams
        request.success = {
            val temp: String = it as String
            try {
                // A body that is not valid BaseMode JSON throws here and lands in the outer catch,
                // which only logs the raw text, so success is not called.
                val baseMode: BaseMode = GsonUtil.getGson().fromJson(temp, BaseMode::class.java)
                if (baseMode.code == 1000) {

                    if (NewsMode::class.java != String::class.java) {
                        try {
                            // The data field is written back to JSON and parsed again as NewsMode,
                            // which turns whatever generic shape Gson first gave it into the typed
                            // model.
                            val data = GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(
                                    baseMode.data
                                ), NewsMode::class.java
                            )
                            success(data)
                        } catch (e: Exception) {

                            // If conversion fails, the error and raw body are printed and success
                            // is skipped; finish is a separate handler and is not affected here.
                            e.printStackTrace()
                            System.out.println("$temp ----------------------------")
                        }

                    } else {
                        var result = JSONObject(temp).getString("data")
                        var t: NewsMode = if (result != null) result as NewsMode else "" as NewsMode
                        success(t)
                    }
                } else if (baseMode.code != 1102 && baseMode.code != 1103) {
                    // A server message longer than 200 characters is replaced with a fixed generic
                    // text, so a 250-character message never reaches the toast.
                    if (baseMode.message.length > 200) {
                        ToastUtil.showTip(
                            MyApplication.context!!.get(), "服务异常，请稍后再试。"
                        )
                    } else {
                        ToastUtil.showTip(
                            MyApplication.context!!.get(),
                            baseMode.message
                        )
                    }

                } else if (baseMode.code == 1102) {
                    // GetResultRunnable is posted only when READ_PHONE_STATE is granted; otherwise
                    // code 1102 has no effect. If the context reference is empty, the !! throws
                    // and the outer catch logs it.
                    if (ContextCompat.checkSelfPermission(
                            MyApplication.context!!.get()!!,
                            Manifest.permission.READ_PHONE_STATE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (baseMode.code == 1103) {
                    // 1103: open the login screen and drop the stored user
                    val mobileIntent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // The context comes from MyApplication and need not be an Activity, and
                    // Android requires NEW_TASK to start an activity from a non-Activity context.
                    mobileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get().apply {
                        this?.startActivity(mobileIntent)
                    }
                    // Cleared after the login screen is launched, so any later read of
                    // Statices.userInfoMode finds no user.
                    Statices.userInfoMode = null

                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", temp)
            }
        }
        request.finsh = finish
        request.fail = CultureActivitysFailHandler
    }
}
