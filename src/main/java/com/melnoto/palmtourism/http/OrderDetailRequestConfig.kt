/*
 * Sets up a POST request to the order detail endpoint and turns its reply into an OrderDetailMode
 * for the caller. Calling an instance on an HttpRequests object fills in the URL, method,
 * parameters and the fail and success handlers, so it must run before the request is sent. The
 * success handler reads the reply as a BaseMode envelope and branches on its code: 1000 passes the
 * data on, 1102 and 1103 act through MyApplication and Statices, and any other code shows the
 * server message.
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
import com.melnoto.palmtourism.data.mode.OrderDetailMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * The constructor values are only held until invoke copies them onto the request; successCallback
 * is reached only for code 1000.
 */
internal class OrderDetailRequestConfig(
    private val ohHttpParams: OhHttpParams,
    private val successCallback: (OrderDetailMode) -> Unit
) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.ORDERDEATL1
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.fail = OrderDetailFailHandler
        http.success = {
            val any = it as String
            try {
                // The reply is parsed as BaseMode first to read code and message; text that Gson
                // cannot read as BaseMode throws here and goes to the outer catch, which logs the
                // raw reply.
                val model = GsonUtil.getGson().fromJson(any, BaseMode::class.java)
                if ((model.code) == 1000) {
                    if (OrderDetailMode::class.java != String::class.java) {
                        try {
                            // The data field was read into BaseMode's own field type, so it is
                            // written back to JSON and parsed again as OrderDetailMode; a failure
                            // in either step, or inside successCallback, is caught just below and
                            // only printed.
                            val content =
                                GsonUtil.getGson().toJson(model.data).toString()
                            var t =
                                GsonUtil.getGson().fromJson<OrderDetailMode>(
                                    content,
                                    OrderDetailMode::class.java
                                )
                            successCallback.invoke(t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println(any + " ----------------------------")
                        }
                    } else {
                        val jsonObject = JSONObject(any)
                        successCallback.invoke((jsonObject.getString("data") ?: "") as OrderDetailMode)
                    }
                } else if (model.code == 1102) {
                    // Re-run the result request when the phone state permission is granted
                    if (MyApplication.context!!.get()!!.let {
                            // This throws if the context holder or its target is null; the outer
                            // catch then logs the reply instead.
                            ContextCompat.checkSelfPermission(
                                it,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        } == PackageManager.PERMISSION_GRANTED) {
                        // If the permission is missing, nothing is posted and the caller gets no
                        // callback for this reply.
                        MyApplication.mHandler.post(GetResultRunnable)
                    }

                } else if (model.code == 1103) {
                    // Session no longer valid: open the login screen and drop the user info
                    MyApplication.context!!.get()
                        ?.startActivity(
                            Intent(
                                MyApplication.context!!.get(),
                                LoginActivity::class.java
                            ).setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        )
                    // This is cleared after the login screen is requested, so code that later
                    // reads Statices.userInfoMode finds no user.
                    Statices.userInfoMode = null
                } else {
                    // A message of up to 200 characters is shown as sent; at 201 or more it is
                    // replaced by the fixed text.
                    if (model.message.length > 200) {
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    } else {
                        ToastUtil.showTip(MyApplication.context!!.get(), model.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", "${it}")
            }

        }
    }
}
