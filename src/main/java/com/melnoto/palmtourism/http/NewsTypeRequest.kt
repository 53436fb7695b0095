/*
 * Fetches the news types using the shared HttpManager.params and delivers them to onSuccess as an
 * ArrayList<PlayerRecommend>. On success the body is read as a BaseMode envelope. Only code 1000
 * with non-null data is converted, by re-serialising data and passing it to
 * HttpManager.jsonToArrayList. Other outcomes mirror the other news requests, except that 1102
 * posts GetResultsRunnable and 1103 also shows a login-expired toast. Transport failures go to
 * HttpManager.fail_, and no finish callback is set.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.PlayerRecommend
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import java.util.ArrayList

/**
 * Takes no request parameters of its own; whatever HttpManager.params holds when invoke runs is
 * what gets posted.
 */
internal class NewsTypeRequest ( private val onSuccess: (PlayerRecommends:ArrayList<PlayerRecommend>) -> Unit) : Function1<HttpRequests, Unit> {
    override fun invoke(http: HttpRequests) {
        http.run {
            this.url = Api.NEWSTYPE
            // The shared params object is assigned by reference here, at configuration time.
            this.ohhttpparams = HttpManager.params
            this.requestType = HttpRequests.POST
            this.success = {
                    it1->
                val thisHttp = HttpManager
                val result = it1 as String
                try {
                    if (PlayerRecommend::class.java != String::class.java) {
                        var mode = GsonUtil.getGson().fromJson<BaseMode>(result, BaseMode::class.java)
                        // Both checks must pass: a reply with code 1000 but null data falls to the
                        // when below, matches neither 1102 nor 1103, and toasts the server message
                        // instead of calling onSuccess.
                        if (mode.data!=null && mode.code==1000){
                            // Gson turns data back into JSON text and jsonToArrayList builds the
                            // typed list from it; a mismatch throws into the outer catch and
                            // onSuccess is skipped.
                            onSuccess.invoke(thisHttp.jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString(), PlayerRecommend::class.java))
                        }else{
                            when(mode.code){
                                1102 -> {
                                    // The !! assertions throw if no context is held, ending in the
                                    // outer catch.
                                    val ctx = MyApplication.context!!.get()!!
                                    if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                        // This request re-posts GetResultsRunnable, unlike the
                                        // other news requests, which post GetResultRunnable.
                                        MyApplication
                                            .mHandler
                                            .post(GetResultsRunnable)
                                    }
                                }
                                // login expired: open the login screen, tell the user and drop the cached user
                                1103 ->{
                                    val intent = Intent(
                                        MyApplication.context!!.get(),
                                        LoginActivity::class.java)
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when
                                    // the held context is not an Activity.
                                    intent.flags = FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication
                                        .context!!
                                        .get()
                                        ?.let {
                                            // ?.let skips the login-expired toast when the context
                                            // reference yields null.
                                            ToastUtil.showTip(it, "登录过期，请重新登录")
                                        }
                                    // The cached user is cleared last, after the login screen and
                                    // toast.
                                    Statices.userInfoMode = null
                                }
                                else ->
                                    if (mode.message.length > 200){
                                        // A 201-character message is replaced by the fixed notice,
                                        // while a 200-character one is shown as is.
                                        ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。")
                                    }else{
                                        ToastUtil.showTip(MyApplication.context!!.get(),mode.message)
                                    }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse, conversion or context failures are printed and logged with the raw
                    // body, and onSuccess is not called.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // Transport failures bypass the success handler entirely and are reported through the
            // shared HttpManager.fail_.
            this.fail = { code, msg, err ->
                HttpManager.fail_(code, msg, err)
            }
        }
    }
}
