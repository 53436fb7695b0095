/*
 * Builds a POST on a supplied HttpRequests and turns its JSON reply into a list of
 * IndexHomeTownBean for the caller. invoke sets url, type and params, then installs a success
 * handler that parses the body into BaseMode and branches on its code. 1000 with data yields the
 * list, 1103 opens LoginActivity and clears Statices.userInfoMode, 1102 may post
 * GetResultsRunnable, and any other code toasts the server message. The caller's finsh is handed
 * over as is, and failures go to HttpManagerGetHolidaysFail.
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
import com.melnoto.palmtourism.data.mode.index.hometown.IndexHomeTownBean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

internal class HttpManagerGetHolidays(
    private val ohHttpParams: OhHttpParams,
    private val success: (ArrayList<IndexHomeTownBean>)->Unit,
    private val finsh:()->Unit): (HttpRequests)->Unit{
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.SPECIAL_BANNER
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                it as String
                try {
                    if (IndexHomeTownBean::class.java == String::class.java) {
                    } else {
                        // The body is read as a plain BaseMode first, so code and message can be
                        // checked before data is given a type.
                        val baseMode = GsonUtil.getGson().fromJson(it as String?, BaseMode::class.java)
                        // Both conditions are needed. A reply with code 1000 but null data skips
                        // the list, misses 1103 and 1102, and ends in the toast branch with its
                        // message.
                        if (baseMode.data != null && baseMode.code == 1000) {
                            val arrayList = HttpManager.run {
                                // data is written back to JSON text so jsonToArrayList can rebuild
                                // it as typed IndexHomeTownBean items.
                                jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), IndexHomeTownBean::class.java)
                            }
                            // The label picks the constructor callback; a bare success here would
                            // name the HttpRequests property set above.
                            this@HttpManagerGetHolidays.success(arrayList)
                        } else {
                            when (baseMode.code) {
                                1103 -> {
                                    val intent = Intent(MyApplication.context!!.get(),LoginActivity::class.java)
                                    // FLAG_ACTIVITY_NEW_TASK lets the start work from a context
                                    // that is not an Activity.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication.context!!.get()?.let { context ->
                                        ToastUtil.showTip(context, "登录过期，请重新登录")
                                    }
                                    Statices.userInfoMode = null
                                }
                                1102->{
                                    // GetResultsRunnable is retried only when READ_PHONE_STATE is granted.
                                    // If the context is gone, the !! throws and the outer catch
                                    // logs it.
                                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                        MyApplication.mHandler.post{
                                            GetResultsRunnable.run()
                                        }
                                    }
                                }
                                else->{
                                    when {
                                        // A 250-character message gives the fixed tip, while a
                                        // 200-character one is shown as is.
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
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // Parse errors and failed !! checks end here, so the caller's success is not
                    // called; the raw body is logged.
                    AbLogUtil.e(" -----------", it)
                }
            }
            finsh = this@HttpManagerGetHolidays.finsh
            fail = HttpManagerGetHolidaysFail
        }
    }


}
