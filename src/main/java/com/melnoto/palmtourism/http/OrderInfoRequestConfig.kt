/*
 * Sets up a POST request to the order info endpoint and delivers the reply as an OrderXfMode.
 * Calling an instance on an HttpRequests object sets the URL, method, parameters and handlers, and
 * OrderInfoFailHandler takes transport failures. The success handler parses a BaseMode envelope
 * and acts on its code. Code 1000 converts the data field for successCallback. Code 1102 posts
 * GetResultRunnable if the phone state permission is held. Code 1103 opens LoginActivity and
 * clears the stored user. Any other code shows a message.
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
import com.melnoto.palmtourism.data.mode.OrderXfMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * Instances can be passed wherever a function taking HttpRequests is expected; ohHttpParams
 * becomes the request parameters without change.
 */
internal class OrderInfoRequestConfig(
    private val ohHttpParams: OhHttpParams,
    private val successCallback: (OrderXfMode) -> Unit
) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.ORDERINFO
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.fail = OrderInfoFailHandler
        http.success = {
            val any = it as String
            try {
                // Only code, message and data are needed from this first parse; invalid JSON
                // throws and is logged by the outer catch.
                val model = GsonUtil.getGson().fromJson(any, BaseMode::class.java)
                if ((model.code) == 1000) {
                    if (OrderXfMode::class.java != String::class.java) {
                        try {
                            // Round-tripping data through JSON turns whatever Gson built for
                            // BaseMode.data into an OrderXfMode. For example, a JSON object in
                            // data comes back as a typed OrderXfMode. Errors here and in
                            // successCallback are printed with the raw reply and not passed on.
                            val content =
                                GsonUtil.getGson().toJson(model.data).toString()
                            var t =
                                GsonUtil.getGson().fromJson<OrderXfMode>(
                                    content,
                                    OrderXfMode::class.java
                                )
                            successCallback.invoke(t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println(any + " ----------------------------")
                        }
                    } else {
                        val jsonObject = JSONObject(any)
                        successCallback.invoke((jsonObject.getString("data") ?: "") as OrderXfMode)
                    }
                } else if (model.code == 1102) {
                    // Re-run the result request when the phone state permission is granted
                    if (MyApplication.context!!.get()!!.let {
                            // The context must be non-null here, otherwise an exception is thrown,
                            // which the outer catch logs.
                            ContextCompat.checkSelfPermission(
                                it,
                                Manifest.permission.READ_PHONE_STATE
                            )
                        } == PackageManager.PERMISSION_GRANTED) {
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
                    // Setting this to null after starting the login screen leaves no stored user
                    // for later requests.
                    Statices.userInfoMode = null
                } else {
                    // Long server messages, more than 200 characters, are swapped for a fixed
                    // text, so a 250-character message shows the fixed text and a 120-character
                    // one shows as sent.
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
