/*
 * Configures the order-detail POST on a given HttpRequests and parses the reply into an
 * OrderDetailMode. As a (HttpRequests) -> Unit it only sets url, method, the caller's params, and
 * fail and success handlers, leaving sending to whoever owns the request. Code 1000 passes the
 * converted data to the success callback. Code 1102 may post GetResultRunnable, code 1103 routes
 * to login and clears Statices.userInfoMode, and any other code shows a toast. Transport errors go
 * to HttpManager.fail_.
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

class OrderDeatlRequest(private val ohHttpParams: OhHttpParams, private val success: (data: OrderDetailMode?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(httpRequest: HttpRequests) {
        httpRequest.url = Api.ORDERDEATL_NEW
        httpRequest.requestType = HttpRequests.POST
        httpRequest.ohhttpparams = ohHttpParams
        httpRequest.fail = { code, strMsg, `object` ->
            HttpManager.fail_(code, strMsg, `object`)
        }
        // This assigns the request's handler; the success called inside is the constructor's
        // callback.
        httpRequest.success = {
            val result = it as String
            try {
                // Parsing to BaseMode first exposes the status code; a parse error falls to the
                // outer catch, which logs the body and reports nothing to the caller.
                val baseModel = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (baseModel.code == 1000) {
                    if (OrderDetailMode::class.java == String::class.java) {
                        val dataJst = JSONObject(result).getString("data")
                        val data = dataJst as OrderDetailMode
                        success(data)
                    } else {
                        var data: OrderDetailMode?
                        try {
                            // Re-encoding baseModel.data and decoding it as OrderDetailMode turns
                            // Gson's generic structure into the typed model.
                            val dataJst = GsonUtil.getGson().toJson(baseModel.data)
                            val myOrderModel = GsonUtil.getGson().fromJson(dataJst, OrderDetailMode::class.java)
                            data = myOrderModel
                            // An exception from the callback is caught by the inner catch and
                            // printed with the raw body rather than rethrown.
                            success(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            System.out.println("$result ----------------------------")
                        }

                    }
                } else if (baseModel.code == 1102) {
                    // Code 1102 posts GetResultRunnable to the app handler only when
                    // READ_PHONE_STATE is granted; without the permission nothing happens.
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (baseModel.code == 1103) {
                    // Send the user back to the login screen and drop the stored user info
                    val mIntent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // Starting an Activity from a non-Activity context needs NEW_TASK.
                    mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(mIntent)
                    Statices.userInfoMode = null
                } else {
                    // Overlong server messages are replaced by a generic error text
                    if (baseModel.message.length > 200) {
                        // Messages over 200 characters are swapped for the fixed text, so 201
                        // characters shows that text while 200 shows the server's message.
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                    } else {
                        ToastUtil.showTip(MyApplication.context!!.get(), baseModel.message)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
    }
}
