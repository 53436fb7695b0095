/*
 * Configures one HTTP call that posts the caller's parameters to the news-detail-read endpoint and
 * routes the reply by its numeric code. The success handler reads the body as a BaseMode envelope.
 * Code 1000 hands the text of the envelope's data to onSuccess. Codes 1102, 1103 and others cause
 * app-wide side effects through MyApplication and Statices instead of calling back. Parsing or
 * context failures end in the outer catch, which only logs.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Implements Function1 so an instance can serve as a HttpRequests configuration block; invoke only
 * sets fields on the object it is given.
 */
internal class NewsDetailReadRequest(private val ohHttpParams: OhHttpParams,private val onSuccess: (json:String) -> Unit) : Function1<HttpRequests, Unit> {
    override fun invoke(http: HttpRequests) {
        http.run {
            this.url = Api.NEWSDETAILREAD
            this.ohhttpparams = ohHttpParams
            this.requestType = HttpRequests.POST
            this.success = {
                    it1->
                val result = it1 as String
                try {
                    // Only code, message and data of the envelope are used; a body that is not
                    // JSON makes Gson throw into the outer catch.
                    var mode = GsonUtil.getGson().fromJson<BaseMode>(result, BaseMode::class.java)
                    if (mode.code==1000){
                        if (String::class.java == String::class.java)
                            // data is read from the raw JSON rather than from mode, so onSuccess
                            // gets its text form; org.json's getString throws when the key is
                            // absent, which also ends in the outer catch.
                            onSuccess.invoke(JSONObject(result).getString("data")?:"")
                        else
                            try {
                                var json = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java)
                                onSuccess.invoke(json)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                System.out.println("${result} ----------------------------")
                            }
                    }else{
                        when(mode.code){
                            1102 -> {
                                // Both !! assertions throw if the application context holder is
                                // empty, and the outer catch then swallows the 1102 handling.
                                val ctx = MyApplication.context!!.get()!!
                                if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    MyApplication
                                        .mHandler
                                        .post(GetResultRunnable)
                                }
                            }
                            // login expired: open the login screen and drop the cached user
                            1103 ->{
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the
                                // held context is not an Activity.
                                intent.flags = FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                // The cached user is cleared after the login screen is launched,
                                // so readers of Statices.userInfoMode see no logged-in user from
                                // then on.
                                Statices.userInfoMode = null
                            }
                            else ->
                                if (mode.message.length > 200){
                                    // Over-long server text is swapped for a fixed notice: a
                                    // 201-character message shows the notice, while a
                                    // 200-character one is shown as is.
                                    ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。")
                                }else{
                                    ToastUtil.showTip(MyApplication.context!!.get(),mode.message)
                                }
                        }
                    }
                } catch (e: Exception) {
                    // Any failure above is printed and logged with the raw body; onSuccess is not
                    // called.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
        }
    }
}
