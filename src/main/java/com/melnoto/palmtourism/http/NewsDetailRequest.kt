/*
 * Sets up an HttpRequests as a POST to Api.NEWSDETAIL and maps a successful reply to a NewItem.
 * The body is first read as a BaseMode envelope. Code 1000 maps data to NewItem and passes it to
 * success_, codes 1102 and 1103 start recovery, and other codes become a toast. Unlike the list
 * requests, nothing is cached and no finsh handler is set, so failures only reach NewsDetailFail.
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
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Takes only the parameters and a success callback, and has no completion callback.
 */
class NewsDetailRequest(private val ohHttpParams: OhHttpParams, private val success_: ((s: NewItem) -> Unit)) : ((HttpRequests) -> Unit) {
    override fun invoke(http: HttpRequests) {
        http.url=Api.NEWSDETAIL
        http.ohhttpparams=ohHttpParams
        http.requestType=HttpRequests.POST
        // The cast to String happens before the try, so the catch below does not cover it.
        http.success={
            val result=it as String
            try {
                // The envelope decides the branch: 1000 is success and every other code is handled
                // in the when block.
                val base = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                if (base.code== 1000) {
                    if (NewItem::class.java == String::class.java) {
                        val result_ =
                            (JSONObject(result).getString("data") ?: "") as NewItem
                        success_(result_)
                    } else {
                        try {
                            // data is re-serialized and read as NewItem. A failed mapping prints
                            // the body and success_ is never called.
                            val result_ = GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(base.data),
                                NewItem::class.java
                            )
                            success_(result_)
                        }catch (e:Exception){
                            e.printStackTrace()

                            println("$result ----------------------------")
                        }
                    }
                } else {
                    when (base.code) {
                        1102 -> {
                            // For 1102, GetResultRunnable is posted only when READ_PHONE_STATE is
                            // granted.
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        // Code 1103 opens LoginActivity in a new task, since the context is not an
                        // Activity, and then clears Statices.userInfoMode.
                        1103 -> {
                            val inte =
                                Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            inte.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(inte)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // For example, a 201-character message shows the fixed tip, while a
                            // 200-character one is shown as sent.
                            if (base.message.length > 200)
                                ToastUtil.showTip(
                                    MyApplication.context!!.get(),
                                    "服务异常，请稍后再试。"
                                )
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), base.message)
                        }
                    }
                }
            }catch (e:Exception){
                // A body that cannot be read as BaseMode is only logged, with no toast.
                e.printStackTrace()
                AbLogUtil.e(" -----------",result)
            }
        }
        // Only the fail handler is attached, and no finsh is set for this request.
        http.fail=NewsDetailFail
    }
}
