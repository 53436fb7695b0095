/*
 * Builds a POST request whose success handler unwraps the server's BaseMode envelope and branches
 * on its code. Code 1000 with data delivers a list of JsonObject to the caller, 1102 may post a
 * runnable to the app handler, 1103 clears the user and opens login, and any other code shows a
 * toast. Parsing and dispatch run inside one try, so an exception there is logged with the raw
 * body and does not reach the caller.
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
import com.google.gson.JsonObject
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Configures a POST to Api.SCLB with the given form parameters and hands the page of collected
 * items to success. Only a success handler is set here.
 */
internal class SclbRequest(private val ohHttpParams: OhHttpParams, private val success: (ArrayList<JsonObject>) -> Unit) : (HttpRequests) -> Unit {
    /**
     * Changes the passed builder in place, setting its URL, method, form parameters and success
     * handler.
     */
    override fun invoke(http: HttpRequests) {
        http.url = Api.SCLB
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            try {
                if (JsonObject::class.java != String::class.java) {
                    // The raw body must be a String; any other type throws ClassCastException,
                    // which the catch below logs.
                    val baseModeMode = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                    // Both checks are needed: a code of 1000 with null data matches none of the
                    // later codes, so it ends in the toast branch showing the server's message.
                    if (baseModeMode.data != null && baseModeMode.code == 1000) {
                        // data is serialized back to JSON text and then converted by
                        // HttpManager.jsonToArrayList into the list passed to the caller.
                        this@SclbRequest.success(HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseModeMode.data).toString(), JsonObject::class.java))
                    } else if (baseModeMode.code == 1102) {
                        // Code 1102 posts GetResultsRunnable to MyApplication.mHandler only if
                        // READ_PHONE_STATE is granted. Otherwise the response is dropped.
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultsRunnable)
                        }
                    } else if (baseModeMode.code == 1103) {
                        // login expired: back to the login screen
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // Required because the activity is started from the application context,
                        // which has no task of its own.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        MyApplication.context!!.get()?.let { context -> ToastUtil.showTip(context, "登录过期，请重新登录") }
                        Statices.userInfoMode = null
                    } else {
                        // A message longer than 200 characters, for example a 250-character server
                        // error page, is replaced by a fixed generic message.
                        if (baseModeMode.message.length > 200) {
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        } else {
                            ToastUtil.showTip(MyApplication.context!!.get(), baseModeMode.message)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", it as String)
            }
        }
    }
}
