/*
 * Configures an HttpRequests object to POST the given parameters to Api.GENERATEDLIST and reports
 * back to a GeneratedListRequest. The success handler parses the reply as BaseMode. On code 1000
 * it rebuilds GeneratedListMode from the data field and calls outer.success. Other codes lead to
 * the permission-gated GetResultRunnable, a return to LoginActivity or a toast. The outer object
 * supplies both callbacks: finsh is read once when invoke runs, while outer.success is read each
 * time a reply arrives.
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
import com.melnoto.palmtourism.data.mode.GeneratedListMode
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class GeneratedListConfig(private val outer : GeneratedListRequest,private val ohHttpParams : OhHttpParams) : (HttpRequests) -> Unit {

    override fun invoke(request: HttpRequests) {
        request.url = Api.GENERATEDLIST
        request.requestType = HttpRequests.POST
        request.ohhttpparams = (ohHttpParams)
        request.success = {
            val result = it as String
            try {
                // Any exception in this handler, including a null parse at !! or a null context,
                // is caught below and logged with the raw reply.
                val json = GsonUtil.getGson().fromJson(result, BaseMode::class.java)!!
                if (json.code == 1000) {
                    if (GeneratedListMode::class.java == String::class.java) {
                        val jsonObject = JSONObject(result)

                        outer.success.invoke((jsonObject.getString("data") as GeneratedListMode ?: "") as GeneratedListMode)
                    } else {
                        try {
                            // data is turned back into JSON text so Gson can parse it into
                            // GeneratedListMode. A mismatch only logs, and outer.success is not
                            // called.
                            val data = GsonUtil.getGson().toJson(json.data)
                            val t = GsonUtil.getGson().fromJson(data, GeneratedListMode::class.java)
                            outer.success.invoke(t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    }
                } else {
                    val code = json?.code ?: 0

                    when (code) {
                        1102 -> {
                            // Code 1102 posts GetResultRunnable to MyApplication.mHandler only
                            // with READ_PHONE_STATE granted, and is otherwise dropped.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            // back to the login screen and clear the stored user
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // Lets the login screen start from a context that is not an Activity,
                            // which Android otherwise rejects.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            com.melnoto.palmtourism.data.statices.Statices.userInfoMode = null
                        }
                        else -> {
                            // A 201-character message shows the fixed notice instead, while a
                            // 200-character one is shown as is.
                            if(json.message.length > 200){
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            }else{
                                ToastUtil.showTip(MyApplication.context!!.get(), json?.message ?: "")
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }

        // outer.finsh is read once here, so if it is reassigned on outer after invoke, the request
        // does not see the new value.
        request.finsh = outer.finsh

        // Transport failures skip the code handling above and go to GeneratedListFailHandler.
        request.fail = GeneratedListFailHandler
    }
}
