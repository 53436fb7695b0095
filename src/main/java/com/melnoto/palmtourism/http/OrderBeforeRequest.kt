/*
 * Fills a caller-supplied HttpRequests with everything needed for the order-before POST: url,
 * method, the caller's params and both callbacks. Being a (HttpRequests) -> Unit, it can stand in
 * as the configuration block for a request builder; invoke only sets properties and sends nothing
 * itself. Unlike OldHotedetailRequest, the params arrive whole from the constructor. The reply
 * goes through the same status-code table, where 1000 yields an OrderXfMode for the success
 * callback and the other codes trigger app-wide side effects.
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

class OrderBeforeRequest(private val ohHttpParams: OhHttpParams, private val success: (data: OrderXfMode?) -> Unit) : (HttpRequests) -> Unit {
    override fun invoke(httpRequest: HttpRequests) {
        httpRequest.url = Api.ORDERBEFORE
        httpRequest.requestType = HttpRequests.POST
        // The params object is used as passed, so any change the caller makes to it before the
        // request is sent goes along.
        httpRequest.ohhttpparams = ohHttpParams
        httpRequest.fail = { code, strMsg, `object` ->
            HttpManager.fail_(code, strMsg, `object`)
        }
        // Inside this lambda success(data) resolves to the constructor's callback, because
        // httpRequest is a parameter and not a receiver, so no qualification is needed.
        httpRequest.success = {
            val result = it as String
            try {
                // A body that is not valid JSON, or lacks the fields BaseMode needs, throws here
                // and ends in the outer catch without calling success.
                val baseModel = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (baseModel.code == 1000) {
                    if (OrderXfMode::class.java == String::class.java) {
                        val dataJst = JSONObject(result).getString("data")
                        val data = dataJst as OrderXfMode
                        success(data)
                    } else {
                        var data: OrderXfMode?
                        try {
                            // The untyped data field is serialised back to JSON and parsed again
                            // so Gson can build an OrderXfMode from it.
                            val dataJst = GsonUtil.getGson().toJson(baseModel.data)
                            val myOrderModel = GsonUtil.getGson().fromJson(dataJst, OrderXfMode::class.java)
                            data = myOrderModel
                            // Errors raised by the caller's callback are swallowed by the inner
                            // catch and only printed together with the raw body.
                            success(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            System.out.println("$result ----------------------------")
                        }

                    }
                } else if (baseModel.code == 1102) {
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // For code 1102, GetResultRunnable is posted only if READ_PHONE_STATE is
                        // granted.
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                } else if (baseModel.code == 1103) {
                    // Send the user back to the login screen and drop the stored user info
                    val mIntent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // NEW_TASK lets the login Activity start from the context held by
                    // MyApplication, which need not be an Activity.
                    mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(mIntent)
                    Statices.userInfoMode = null
                } else {
                    // Overlong server messages are replaced by a generic error text
                    if (baseModel.message.length > 200) {
                        // The check is on length only, so a 201-character message shows the
                        // generic text and a 200-character one is shown verbatim.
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
