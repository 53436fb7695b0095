/*
 * Parses a response body for a food detail request and routes the result through the
 * FooddetailLocation it was built with. Code 1000 converts the envelope's data into FoodsMode and
 * hands it to request.success. Code 1102 may post GetResultRunnable, 1103 opens login and clears
 * the cached user, and any other code becomes a toast.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.FoodsMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity

import org.json.JSONObject

/**
 * Success handler for FooddetailLocation; parses the envelope and forwards FoodsMode to
 * request.success.
 */
class FooddetailSuccess : (Any) ->Unit {

    /**
     * The request whose success callback receives the parsed FoodsMode. It is fixed at
     * construction.
     */
    private val request: FooddetailLocation

    constructor(request: FooddetailLocation){
        this.request = request
    }

    override fun invoke(it: Any) {
        // The cast is outside the try, so a non-String argument throws to whoever invokes this
        // handler.
        val result = it as String
        try {
            val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
            if (mode.code == 1000) {
                if (FoodsMode::class.java != String::class.java) {
                    try {
                        // Re-serialising mode.data and parsing it as FoodsMode converts Gson's
                        // generic form into the model. On a mismatch the exception is printed with
                        // the body, and request.success is not called.
                        request.success(
                            GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(mode.data),
                                FoodsMode::class.java
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        System.out.println(result + " ----------------------------")
                    }

                } else {
                    var list: FoodsMode = (JSONObject(result)
                        .getString("data") ?: "") as FoodsMode
                    request.success(list)
                }
            } else when (mode.code) {
                1102 -> {
                    // The runnable is posted only when READ_PHONE_STATE is granted. A null context
                    // makes !! throw, which the outer catch logs.
                    if (ContextCompat.checkSelfPermission(
                            MyApplication.context!!.get()!!,
                                Manifest.permission.READ_PHONE_STATE
                        )
                        == PackageManager.PERMISSION_GRANTED
                    ) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                }
                1103 -> {
                    var intent =
                        Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // This flag is required to start an activity from a context that is not an
                    // Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(intent)
                    Statices.userInfoMode = null
                }
                else -> if (mode.message.length > 200) {
                    // Messages longer than 200 characters show a fixed notice instead. For
                    // example, a 250-character message is hidden, while a 40-character one is
                    // displayed.
                    ToastUtil.showTip(
                            MyApplication.context!!.get(),
                        "服务异常，请稍后再试。"
                    )
                } else {
                    ToastUtil.showTip(
                            MyApplication.context!!.get(),
                            mode.message
                    )
                }
            }
        } catch (e: Exception) {
            // Envelope parse failures and null-context errors end here. The raw body is logged and
            // request.success is not called.
            e.printStackTrace()
            AbLogUtil.e(" -----------", result)
        }
    }
}
