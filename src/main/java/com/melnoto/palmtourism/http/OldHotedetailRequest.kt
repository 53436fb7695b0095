/*
 * Fetches the detail record for one object by POSTing the caller's coordinates and the object id,
 * then handles the reply by its status code. The class is itself a (Double, Double) -> Unit, so
 * whatever obtains a position invokes it, and each invocation sends one request. Code 1000 hands a
 * parsed AttractionsDetailMode to the success callback. The 1102, 1103 and other codes act through
 * the app-wide handler, the login screen, the stored user info or a toast, and never reach the
 * callback. Transport failures go to HttpManager.fail_.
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
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

class OldHotedetailRequest(private val objectId: String, private val success: (data: AttractionsDetailMode?) -> Unit) : (Double, Double) -> Unit {
    /**
     * Latitude comes first and longitude second, so a caller passing them the other way round
     * would swap the two fields; each is sent as its toString form, e.g. 30.5 becomes "30.5".
     */
    override fun invoke(latit: Double, longi: Double) {
        // The keys below are put into the object HttpManager.params returns rather than into a
        // newly built one.
        val params: OhHttpParams = HttpManager.params
        params.put("longitude", longi.toString())
        params.put("latitude", latit.toString())
        params.put("objectId", objectId)
        params.put("distance", "")
        http {
            url = Api.OLDHOTEDETAIL
            requestType = HttpRequests.POST
            ohhttpparams = params
            success = {
                val result = it as String
                try {
                    // The whole body is read as BaseMode only to get code, message and data;
                    // malformed JSON throws into the outer catch, which logs the raw text and
                    // calls neither callback.
                    val baseModel = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (baseModel.code == 1000) {
                        if (AttractionsDetailMode::class.java == String::class.java) {
                            val dataJst = JSONObject(result).getString("data")
                            val data = dataJst as AttractionsDetailMode
                            this@OldHotedetailRequest.success(data)
                        } else {
                            var data: AttractionsDetailMode?
                            try {
                                // BaseMode is parsed through a plain class literal, so data
                                // carries no AttractionsDetailMode type; writing it back to JSON
                                // and reading it again converts it.
                                val dataJst = GsonUtil.getGson().toJson(baseModel.data)
                                val attractionsModel = GsonUtil.getGson().fromJson(dataJst, AttractionsDetailMode::class.java)
                                data = attractionsModel
                                // The callback runs inside this try, so an exception thrown by the
                                // caller's code is caught below and printed with the raw result
                                // instead of propagating.
                                this@OldHotedetailRequest.success(data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                System.out.println("$result ----------------------------")
                            }

                        }
                    } else if (baseModel.code == 1102) {
                        // For code 1102, GetResultRunnable is posted only when READ_PHONE_STATE is
                        // granted; otherwise nothing happens.
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            // Posting hands the work to MyApplication's handler, which runs it on
                            // that handler's thread after this callback returns.
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                    } else if (baseModel.code == 1103) {
                        // Send the user back to the login screen and drop the stored user info
                        val mIntent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // Android requires NEW_TASK when an Activity is started from a context
                        // that is not itself an Activity.
                        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(mIntent)
                        Statices.userInfoMode = null
                    } else {
                        // Overlong server messages are replaced by a generic error text
                        if (baseModel.message.length > 200) {
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        } else {
                            ToastUtil.showTip(MyApplication.context!!.get(), baseModel.message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // Failures at the transport level skip the code handling above entirely.
            fail = { code, strMsg,`object` ->
                HttpManager.fail_(code, strMsg, `object`)
            }
        }
    }
}
