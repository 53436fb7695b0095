/*
 * Sets up a POST request to the order list endpoint and delivers the reply as an ArrayList of
 * OrderListMode. Calling an instance on an HttpRequests object sets the URL, method, parameters,
 * success handler and finsh hook. No fail handler is set here. The success handler accepts a reply
 * only when its code is 1000 and its data is present. Otherwise it reacts to codes 1102 and 1103
 * or shows the server message. Exceptions in parsing or in successCallback are logged with the raw
 * reply and not passed on.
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
import com.melnoto.palmtourism.data.mode.OrderListMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * finishCallback is stored unchanged and handed to the request as its finsh hook; HttpRequests
 * decides when it runs.
 */
internal class OrderListRequestConfig(
    private val ohHttpParams: OhHttpParams,
    private val successCallback: (ArrayList<OrderListMode>) -> Unit,
    private val finishCallback: () -> Unit
) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.ORDERLIST
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val any = it as String
            try {
                // The comparison of two fixed classes always selects this block for OrderListMode.
                if (OrderListMode::class.java != String::class.java) {
                    val model = GsonUtil.getGson().fromJson(any, BaseMode::class.java)
                    // Both conditions are needed. A reply with code 1000 but null data goes to the
                    // else branch, matches neither 1102 nor 1103, and ends in the message toast.
                    if (model.data != null && (model.code) == 1000) {
                        val content =
                            GsonUtil.getGson().toJson(model.data).toString()
                        successCallback.invoke(
                            HttpManager.jsonToArrayList(
                                content,
                                OrderListMode::class.java
                            )
                        )
                    } else {
                        // Each non-success reply takes exactly one of the three branches below.
                        if ((model.code) == 1102) {
                            // Re-run the results request when the phone state permission is granted
                            if (MyApplication.context!!.get()!!.let {
                                    ContextCompat.checkSelfPermission(
                                        it,
                                        Manifest.permission.READ_PHONE_STATE
                                    )
                                } == PackageManager.PERMISSION_GRANTED) {
                                // This list variant posts GetResultsRunnable rather than the
                                // single-result runnable, and nothing is posted if the permission
                                // is missing.
                                MyApplication.mHandler.post(GetResultsRunnable)
                            }

                        } else if ((model.code) == 1103) {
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
                            // The toast uses the same context holder as the login intent and is
                            // skipped if it returns null.
                            MyApplication.context!!.get()?.let { it1 ->
                                ToastUtil.showTip(
                                    it1,
                                    "登录过期，请重新登录"
                                )
                            }
                            Statices.userInfoMode = null

                        } else {
                            // The 200-character limit matches the other order requests: 201 or
                            // more characters shows the fixed text.
                            if (model.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), model.message)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", "${it}")
            }

        }
        // This is set after the success handler, but both are only stored on the request object.
        http.finsh = finishCallback
    }
}
