/*
 * Sends a POST to Api.PLXQ and turns the reply into a CommentItem for the caller. invoke fills a
 * HttpRequests with the URL, method and the given OhHttpParams, then installs a success handler
 * and a failure handler. The success handler reads the body as a BaseMode envelope. Code 1000
 * hands the parsed payload to onSuccess, and every other code is handled here.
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
import com.melnoto.palmtourism.data.mode.CommentItem
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Used as a configuration block for HttpRequests; because onSuccess is typed (Any) -> Unit, the
 * CommentItem reaches it untyped.
 */
class PlxqRequestBuilder(
    private val ohHttpParams: OhHttpParams,
    private val onSuccess: (Any) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.PLXQ
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        // The cast runs before the try, so a body that is not a String is not caught below.
        http.success = {
            val s1 = it as String
            try {
                val baseMode = GsonUtil.gson.fromJson(s1, BaseMode::class.java)
                if (baseMode.code == 1000) {
                    if (CommentItem::class.java == String::class.java) {
                        val jsonObject = JSONObject(s1)
                        val string = jsonObject.getString("data")
                        onSuccess(
                            string ?: ""
                        )
                    } else {
                        try {
                            // baseMode.data is written back to JSON text and parsed again as
                            // CommentItem; if that parse throws, the trace and raw body are
                            // printed and onSuccess is not called.
                            val data = GsonUtil.gson.toJson(baseMode.data)
                            val result = GsonUtil.gson.fromJson(data, CommentItem::class.java)
                            onSuccess(
                                result
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            System.out.println("$s1 ----------------------------")
                        }
                    }
                } else {
                    // For 1103 the user is sent to LoginActivity and Statices.userInfoMode is
                    // cleared. Codes other than 1102 toast the server message: a 150-character
                    // message is shown as is, while a 250-character one is replaced by the fixed
                    // text.
                    when (baseMode.code) {
                        // session expired: back to the login screen
                        1103 -> {
                            val intent =
                                Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // The context comes from MyApplication, not an Activity, and Android
                            // needs FLAG_ACTIVITY_NEW_TASK to start an activity from such a
                            // context.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        1102 -> {
                            // For 1102, GetResultRunnable is posted to MyApplication.mHandler only when
                            // READ_PHONE_STATE is granted; otherwise the code is dropped without
                            // any message.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) { // 已授权，直接调用
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        else -> when (baseMode.message.length) {
                            in 0..200 -> ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message);
                            else -> ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        }
                    }
                }
            } catch (e: Exception) {
                // Reached when the body is not valid BaseMode JSON or the error handling throws;
                // the body is logged and no callback runs.
                e.printStackTrace()
                AbLogUtil.e(" -----------", s1)
            }
            Unit
        }
        http.fail = { i: Int, s: String?, throwable: Throwable? ->
            HttpManager.fail_(i, s, throwable)
        }
    }
}
