/*
 * Requests one question's details with the parameters written into the URL and hands the decoded
 * QuestionDetailMode to the caller. The success handler parses the reply into BaseMode. Code 1000
 * alone is enough to decode data, which is converted through JSON text into the detail object.
 * 1103 opens LoginActivity and clears the stored user without a toast, 1102 may post
 * GetResultRunnable, and other codes toast the message. No finsh is set, and failures go to
 * HttpManagerGetQuestionDetailFail.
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
import com.melnoto.palmtourism.data.mode.qa.QuestionDetailMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

internal class HttpManagerGetQuestionDetail(private val ohHttpParams: OhHttpParams,
                                          private val success: (QuestionDetailMode)->Unit): (HttpRequests)->Unit{
    override fun invoke(http: HttpRequests) {
        http.apply {
            // Params are appended to the URL through paramString instead of being set as
            // ohhttpparams.
            url = Api.QUESTION_DETAIL + ohHttpParams.paramString
            requestType = HttpRequests.POST
            success = {
                it as String
                try {
                    val baseMode = GsonUtil.getGson().fromJson(it as String?, BaseMode::class.java)
                    // Unlike the list managers, data is not checked for null before decoding.
                    if (baseMode.code == 1000) {
                        if (QuestionDetailMode::class.java == String::class.java) {
                            val jsonObject = JSONObject(it)
                            val jsonData: String? = jsonObject.getString("data")
                            this@HttpManagerGetQuestionDetail.success((jsonData ?: "") as QuestionDetailMode)
                        } else {
                            try {
                                // data is serialised back to JSON and parsed as
                                // QuestionDetailMode, so a type mismatch inside data throws here.
                                val detail = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), QuestionDetailMode::class.java)
                                this@HttpManagerGetQuestionDetail.success(detail)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                                // This inner catch keeps a bad detail body away from the outer
                                // log. It prints the body, and the caller's success is skipped.
                                println(it + " ----------------------------")
                            }
                        }
                    } else {
                        when (baseMode.code) {
                            1103 -> {
                                val intent = Intent(MyApplication.context!!.get(),LoginActivity::class.java)
                                // The new-task flag allows the start from a context that is not an
                                // Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            1102->{
                                // With READ_PHONE_STATE granted, GetResultRunnable is posted to mHandler.
                                // The !! throws into the outer catch if the context is gone.
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    MyApplication.mHandler.post{
                                        GetResultRunnable.run()
                                    }
                                }
                            }
                            else->{
                                when {
                                    // A message longer than 200 characters, say 300, is swapped
                                    // for the fixed tip; shorter ones are shown as sent.
                                    baseMode.message.length > 200 -> {
                                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                    }
                                    else -> {
                                        ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", it)
                }
            }
            // Failures reported by HttpRequests go to HttpManagerGetQuestionDetailFail, which
            // passes them on to HttpManager.fail_.
            fail = HttpManagerGetQuestionDetailFail
        }
    }

}
