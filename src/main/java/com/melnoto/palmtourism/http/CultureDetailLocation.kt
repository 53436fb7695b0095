/*
 * Fetches the details of one culture item by its id together with a position, and hands the
 * decoded AttractionsDetailMode to a callback. An instance is built once for an objectId and then
 * called as a function of latitude and longitude, and each call starts a new POST to the culture
 * detail endpoint. The reply goes through a BaseMode envelope check on its code. Code 1000 yields
 * the model, 1102 and 1103 start recovery steps, other codes become toasts, and transport failures
 * go to CultureDetailFail.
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

internal class CultureDetailLocation(
    private val objectId: String,
    private val success: (AttractionsDetailMode) -> Unit,
) :(Double,Double)->Unit{
    /**
     * Latitude comes first and longitude second; calling it with (30.5, 114.3) sends latitude
     * "30.5" and longitude "114.3".
     */
    override fun invoke(lat: Double, log: Double) {
        // The shared base parameters from HttpManager are extended with the position and the item
        // id, each as a string.
        var params: OhHttpParams = HttpManager.getParams()
        params.put("longitude", log.toString())
        params.put("latitude", lat.toString())
        params.put("objectId", objectId)
        // The block configures the request; unlike the list requests, no finish handler is
        // assigned, so callers only learn of success or failure.
        http {
            url = Api.CULTUREDETAIL
            ohhttpparams = params
            requestType = HttpRequests.POST
            success = {
                val temp: String = it as String
                try {
                    val baseMode: BaseMode = GsonUtil.getGson().fromJson(temp, BaseMode::class.java)
                    if (baseMode.code == 1000) {

                        if (AttractionsDetailMode::class.java != String::class.java) {
                            try {
                                // Re-serializes the untyped data field and parses it as
                                // AttractionsDetailMode to get a typed model.
                                val data = GsonUtil.getGson().fromJson(
                                    GsonUtil.getGson().toJson(
                                        baseMode.data
                                    ), AttractionsDetailMode::class.java
                                )
                                // Inside the http block an unqualified success refers to the
                                // request's own handler, so the label is needed to reach the
                                // constructor callback.
                                this@CultureDetailLocation.success(data)
                            } catch (e: Exception) {

                                // A conversion error prints the error and the body and skips the
                                // callback, so the caller gets no result for this position.
                                e.printStackTrace()
                                System.out.println("$temp ----------------------------")
                            }

                        } else {
                            var result = JSONObject(temp).getString("data")
                            var t: AttractionsDetailMode? = if (result != null) result as AttractionsDetailMode else "" as AttractionsDetailMode
                            this@CultureDetailLocation.success(t!!)
                        }
                    } else if (baseMode.code != 1102 && baseMode.code != 1103) {
                        // Messages over 200 characters are swapped for a fixed generic text before
                        // being shown as a toast.
                        if (baseMode.message.length > 200) {
                            ToastUtil.showTip(
                                MyApplication.context!!.get(), "服务异常，请稍后再试。"
                            )
                        } else {
                            ToastUtil.showTip(
                                MyApplication.context!!.get(),
                                baseMode.message
                            )
                        }

                    } else if (baseMode.code == 1102) {
                        // With READ_PHONE_STATE missing, code 1102 does nothing; a cleared context
                        // reference throws and is caught by the outer handler.
                        if (ContextCompat.checkSelfPermission(
                                MyApplication.context!!.get()!!,
                                Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED
                        ) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                    } else if (baseMode.code == 1103) {
                        // 1103: open the login screen and drop the stored user
                        val mobileIntent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        // Required because the MyApplication context is not necessarily an
                        // Activity.
                        mobileIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get().apply {
                            this?.startActivity(mobileIntent)
                        }
                        // Cleared after the login screen is started, so later reads of
                        // Statices.userInfoMode find no user.
                        Statices.userInfoMode = null

                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", temp)
                }
            }
            // Network-level errors skip the success handler completely and go to
            // CultureDetailFail, which passes them to HttpManager.fail_.
            fail = CultureDetailFail
        }
    }
}
