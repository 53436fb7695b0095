/*
 * Posts a location-stamped request to Api.ADDSC. invoke puts fromObjectId, title, latitude and
 * longitude into one JSON "info" parameter on HttpManager.params. The response handler reads the
 * body as BaseMode and dispatches on its code: 1000 hands the "data" string to success_, 1102 and
 * 1103 trigger follow-up work through MyApplication, and any other code is shown as a toast.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import androidx.core.content.ContextCompat
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

internal class AddscLambda (private val fromObjectId: String, private val title: String, private val success_: (String) -> Unit) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        val ohHttpParams = HttpManager.params
        val json = JsonObject()
        json.addProperty("fromObjectId", fromObjectId)
        json.addProperty("longitude", longitude)
        json.addProperty("title", title)
        json.addProperty("latitude", latitude)
        ohHttpParams.put("info", json.toString())
        http {
            url = Api.ADDSC
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    // Any parse failure here or below, including a missing "data" field, lands in
                    // the outer catch, which logs the raw body and skips success_.
                    var b = GsonUtil.gson.fromJson(result, BaseMode::class.java)
                    if (b.code == 1000) {
                        if (String::class.java != String::class.java) {
                            try {
                                var t = GsonUtil.gson.fromJson(GsonUtil.gson.toJson(b.data), String::class.java)
                                success_(t)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }

                        } else {
                            // The "data" field is read straight from the raw body with org.json,
                            // so success_ gets it without going through the BaseMode model.
                            success_(JSONObject(result).getString("data") ?: "")
                        }
                    } else {
                        when (b.code) {
                            1102 -> {
                                // On code 1102, GetResultRunnable is posted to
                                // MyApplication.mHandler only when READ_PHONE_STATE is granted (a
                                // check result of 0). Otherwise nothing happens, and success_ is
                                // never called.
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == 0)
                                    MyApplication.mHandler.post(GetResultRunnable)
                            }
                            1103 -> {
                                val it = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // This flag lets the login screen start even when the stored
                                // context is not an Activity.
                                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(it)
                                // The cached user is cleared right after login is launched, so
                                // later reads see no user.
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages over 200 characters are replaced by a fixed generic
                                // notice; shorter ones are shown as the server sent them.
                                if (b.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), b.message)
                                }
                            }
                        }

                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
        }
    }
}
