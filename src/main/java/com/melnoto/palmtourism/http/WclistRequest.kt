/*
 * Fills an HttpRequests builder for a POST to Api.WCLIST and is typed as a (HttpRequests) -> Unit
 * block. The caller supplies the params, and a code-1000 reply has its data converted into one
 * CulturalInnovationMode object for success, not a list. Other codes are handled as in the list
 * requests, except that 1103 shows no toast. No finish callback is set here.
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
import com.melnoto.palmtourism.data.mode.CulturalInnovationMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Only the params and the success callback come from the caller; the URL and method are fixed.
 */
class WclistRequest(private val ohHttpParams: OhHttpParams, private val success: (Any) -> Unit) :
    (HttpRequests) -> Unit {
    override fun invoke(it: HttpRequests) {
        it.url = Api.WCLIST
        it.requestType = HttpRequests.POST
        it.ohhttpparams = ohHttpParams
        it.fail = { code, msg, throwable ->
            HttpManager.fail_(code, msg, throwable)
        }
        it.success = {
            try {
                // Unlike the list requests, only the code is checked here, with no test of data
                // for null.
                val mode = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                if (mode.code == 1000) {
                    if (CulturalInnovationMode::class.java != String::class.java) {
                        try {
                            // data is written back to JSON and read as a single
                            // CulturalInnovationMode.
                            val listMode: CulturalInnovationMode = GsonUtil.getGson().fromJson(
                                GsonUtil.getGson().toJson(mode.data),
                                CulturalInnovationMode::class.java
                            )
                            this.success(listMode)
                        } catch (e: Exception) {
                            // A conversion failure is caught here and printed with the body, and
                            // success is not called.
                            e.printStackTrace()
                            println("$it ----------------------------")
                        }
                    } else {
                        val string = JSONObject(it).getString("data")
                        this.success((string?:"") as CulturalInnovationMode)
                    }
                } else {
                    when (mode.code) {
                        // fetch the result again once the phone-state permission is granted
                        1102 -> {
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                )
                                == PackageManager.PERMISSION_GRANTED
                            )
                                // On 1102, once READ_PHONE_STATE is granted, this posts
                                // GetResultRunnable, a different runnable from GetResultsRunnable
                                // used by the list requests.
                                MyApplication.mHandler.post(GetResultRunnable)
                        }

                        // login expired: open the login screen and clear the user
                        1103 -> {
                            val intent =
                                Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // NEW_TASK is needed because the activity is started from the
                            // application's stored context.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // Login expiry clears the cached user without showing a toast.
                            Statices.userInfoMode = null
                        }

                        else -> {
                            // Messages longer than 200 characters are replaced by the generic
                            // service-error text.
                            if (mode.message.length > 200)
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors in the outer parse are printed with the raw body, and success is not
                // called.
                e.printStackTrace()
                AbLogUtil.e(" -----------", it as String)
            }
        }

    }

}
