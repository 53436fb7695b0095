/*
 * Configures a GET for one route's detail and decodes the reply into RouteDetail for the success_
 * of the RouteDetailLocationHandler that built it. Parameters are appended to the URL. The body is
 * read first as the BaseMode envelope. On code 1000, data is mapped to RouteDetail and handed on.
 * Any other code gets the shared handling: a posted runnable for 1102, a login redirect for 1103,
 * and otherwise a toast. The caller gets no callback on failure, so a missing result means
 * success_ never runs.
 */
package com.melnoto.palmtourism.http

import android.Manifest.permission
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.tourism.RouteDetail
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class RouteDetailRequest(
    val outer: RouteDetailLocationHandler, val ohHttpParams: OhHttpParams
) : (HttpRequests) -> Unit{
    override fun invoke(http: HttpRequests) {
        http.apply {
            // Objectid and the coordinates from the handler arrive here as the query string.
            url = Api.ROUTE_DETAIL + ohHttpParams.paramString
            requestType = HttpRequests.GET
            success = {
                val result = it as String
                try {
                    val t = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (t.code==1000) {
                        if (RouteDetail::class.java == String::class.java) {
                            outer.success_((JSONObject(result).getString("data") ?: "") as RouteDetail)
                        } else {
                            try {
                                // The untyped data is written back to JSON and read again, which
                                // is how it becomes a RouteDetail.
                                val o = GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(t.data), RouteDetail::class.java
                                )
                                outer.success_(o)
                            } catch (e: Exception) {
                                // If the mapping or success_ throws, the error is only printed,
                                // and the caller is not told.
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                        }
                    } else when (t.code) {
                        1102 -> {
                            // Nothing happens for 1102 unless READ_PHONE_STATE has been granted.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            // The login screen is opened from the application-held context, hence
                            // the new-task flag on the next line.
                            val intent =
                                Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // Clearing userInfoMode after the redirect leaves the app with no
                            // cached user.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // The 200-character limit decides between the server's message and the
                            // fixed fallback text.
                            if (t.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), t.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Malformed JSON and a lost context both end here, with the raw reply logged.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // Network-level failures are handed to the shared HttpManager.fail_.
            fail = HttpManager::fail_
        }
    }
}
