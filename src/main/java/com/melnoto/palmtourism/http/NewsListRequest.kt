/*
 * Requests the news list with the caller's parameters and turns a successful reply into a NewsMode
 * that is both cached and handed to onSuccess. The success handler reads the BaseMode envelope
 * and, on code 1000, converts its data. It then writes the result to shared preferences under
 * XmlKeys.HOME_NEWS before calling onSuccess. Other codes go through the same 1102/1103/message
 * handling used by the other news requests. onFinish becomes the finish callback, and transport
 * failures are delegated to HttpManager.fail_.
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
import com.abase.util.WjSharedPreferences
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.NewsMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

internal class NewsListRequest(private val ohHttpParams: OhHttpParams,private val onSuccess: (NewsMode) -> Unit,private val onFinish: () -> Unit) : Function1<HttpRequests, Unit> {
    override fun invoke(http: HttpRequests) {
        http.run {
            this.url = Api.NEWSLIST
            this.requestType = HttpRequests.POST
            this.ohhttpparams = ohHttpParams
            this.success = {
                    it1->
                val result = it1 as String
                try {
                    // The envelope supplies only code, message and data; malformed JSON throws
                    // into the outer catch.
                    var mode = GsonUtil.getGson().fromJson<BaseMode>(result, BaseMode::class.java)
                    if (mode.code==1000){
                        if (NewsMode::class.java == String::class.java){
                            val userinfo = (JSONObject(result).getString("data")?:"") as NewsMode
                            WjSharedPreferences
                                .init(MyApplication.context!!.get())
                                .setValues(XmlKeys.HOME_NEWS,GsonUtil.gson2String(userinfo))
                            onSuccess.invoke(userinfo)
                        }else
                            try {
                                // data is serialised back to JSON and parsed again, so whatever
                                // generic form it has inside BaseMode becomes a typed NewsMode; a
                                // shape mismatch throws into the inner catch.
                                var userinfo = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), NewsMode::class.java)
                                // The cache is written before onSuccess runs, so a callback that
                                // reads HOME_NEWS already sees this reply; if the write throws,
                                // onSuccess is skipped.
                                WjSharedPreferences.init(MyApplication.context!!.get()).setValues(XmlKeys.HOME_NEWS,GsonUtil.gson2String(userinfo))
                                onSuccess.invoke(userinfo)
                            } catch (e: Exception) {
                                // Conversion or caching failures end here with the raw body
                                // printed; onSuccess is not called and the outer handler is not
                                // reached.
                                e.printStackTrace()
                                System.out.println("${result} ----------------------------")
                            }
                    }else{
                        when(mode.code){
                            1102 -> {
                                // The !! assertions throw if no context is held, and the outer
                                // catch then drops the 1102 handling.
                                val ctx = MyApplication.context!!.get()!!
                                // Code 1102 re-runs GetResultRunnable on the main handler only
                                // when READ_PHONE_STATE is granted. Otherwise it is ignored.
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
                                // The cached user is cleared only after the login screen is
                                // started.
                                Statices.userInfoMode = null
                            }
                            else ->
                                if (mode.message.length > 200){
                                    // A message of 201 characters is replaced by the fixed notice,
                                    // while one of 200 is shown unchanged.
                                    ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。")
                                }else{
                                    ToastUtil.showTip(MyApplication.context!!.get(),mode.message)
                                }
                        }
                    }
                } catch (e: Exception) {
                    // Anything thrown outside the inner try, such as bad JSON or a missing
                    // context, is logged with the raw body and the callback is skipped.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // onFinish is passed through unchanged, and fail forwards code, message and error to
            // HttpManager.fail_ so error reporting is shared.
            this.finsh = onFinish
            this.fail = { code, msg, err ->
                HttpManager.fail_(code, msg, err)
            }
        }
    }
}
