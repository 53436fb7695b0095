/*
 * Configures a POST request for the question list. invoke fills the given HttpRequests with the
 * endpoint, the caller's parameters, a success parser, the caller's finish callback and a shared
 * failure handler. The success handler first reads the body as a BaseMode envelope. Code 1000
 * turns its data into a QuestionListMode for the caller. Any other code leads to a
 * permission-gated post of GetResultRunnable, a login redirect or a toast.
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
import com.melnoto.palmtourism.data.mode.qa.QuestionListMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * Describe: 问答列表
 */
internal class GetQuestionListConfig(private val ohHttpParams: OhHttpParams, private val success: (mode: QuestionListMode) -> Unit, private val finsh: () -> Unit) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.QUESTION_LIST
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                // Only the envelope (code, message, data) is parsed here. If the body cannot be
                // parsed, the outer catch logs the raw result and no callback runs.
                var mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (mode.code == 1000) {
                    try {
                        val json = if (QuestionListMode::class.java == String::class.java) {
                            val jsonObject = JSONObject(result)
                            jsonObject.getString("data") as QuestionListMode
                        } else {
                            // data comes back as a generic Gson structure, so it is written back
                            // to JSON and parsed again as QuestionListMode. If that fails, the
                            // body is printed and success is not called.
                            GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data),
                                    QuestionListMode::class.java)
                        }
                        success.invoke(json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        println("$result ----------------------------")
                    }

                } else {
                    when (mode.code) {
                        1102 -> {
                            // GetResultRunnable is posted to the application handler only when
                            // READ_PHONE_STATE is granted; otherwise code 1102 has no visible
                            // effect.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!,
                                            Manifest.permission.READ_PHONE_STATE)
                                    == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            val intent=Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // Starting an activity from a context that is not an activity requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // The cached user info is cleared after the login screen is launched.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // A message of 250 characters is replaced by the fixed notice, while
                            // one of 200 characters or fewer is shown as sent.
                            if (mode.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        // The caller's finsh is passed through unchanged, but failures go to
        // HttpManagerGetQuestionListFail rather than to a caller callback.
        http.finsh = finsh
        http.fail = HttpManagerGetQuestionListFail

    }
}
