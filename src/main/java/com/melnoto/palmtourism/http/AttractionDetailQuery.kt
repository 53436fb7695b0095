/*
 * Fetches the detail of one attraction by GET and routes the reply by the code in its body.
 * Calling the object with a latitude and longitude writes those values and the stored object id
 * into HttpManager.params, appends their paramString to Api.ATTRACTIONDETAIL and sends the request
 * through the http builder. A body with code 1000 is turned into an AttractionsDetailMode for the
 * success callback. Codes 1102 and 1103 trigger side effects, and any other code shows the server
 * message. Transport failures go to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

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

/**
 * Requests the detail of one attraction for the given position.
 */
class AttractionDetailQuery(val objectid:String,val success:(AttractionsDetailMode)->Unit) :
    (Double, Double) -> Unit {
    /**
     * Each call sends one request, so AttractionDetailQuery(id, cb)(lat, lon) can be repeated for
     * new positions; cb runs only on code 1000 when the data converts cleanly.
     */
    override fun invoke(latitude: Double, longitude: Double) {
        val params = HttpManager.params
        // Coordinates are sent as Double.toString text, so a latitude of 31.2 is sent as "31.2".
        params.put("longitude",longitude.toString())
        params.put("latitude",latitude.toString())
        params.put("objectId",objectid)
        params.put("distance","")
        http {
            // paramString is read only after all four puts, so the URL carries every value written
            // above.
            url = Api.ATTRACTIONDETAIL + params.paramString
            requestType = HttpRequests.GET
            success = { o ->
                o as String
                HttpManager.apply {
                    try {
                        // If the body does not parse as BaseMode, or any later step throws
                        // (including a null hit by the !! context lookups), the outer catch prints
                        // the trace and logs the raw body, and no callback runs.
                        var baseMode = GsonUtil.getGson().fromJson(o, BaseMode::class.java)
                        when (baseMode.code) {
                            1000 -> {
                                if (AttractionsDetailMode::class.java == String::class.java){
                                    val data: String? = JSONObject(o).getString("data")
                                    this@AttractionDetailQuery.success((data ?: "") as AttractionsDetailMode)
                                }else{
                                    try {
                                        // BaseMode.data is serialised back to JSON and parsed
                                        // again so the untyped data becomes an
                                        // AttractionsDetailMode; if that fails, the trace and raw
                                        // body are printed and success is skipped.
                                        val model = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), AttractionsDetailMode::class.java)
                                        this@AttractionDetailQuery.success(model)
                                    }catch (e:Exception){
                                        e.printStackTrace()
                                        println("${o} ----------------------------")
                                    }
                                }
                            }
                            1102 -> {
                                // GetResultRunnable is posted to MyApplication.mHandler only when
                                // READ_PHONE_STATE is granted; otherwise code 1102 does nothing.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    )
                                    == PackageManager.PERMISSION_GRANTED
                                ) {
                                    MyApplication
                                        .mHandler
                                        .post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context
                                // that is not an Activity; the stored user info is cleared after
                                // the login screen is started.
                                var intent =  Intent(MyApplication.context!!.get() , LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages over 200 characters are replaced by a fixed notice, so
                                // a 250-character message shows the notice while a 40-character
                                // one is shown as sent.
                                if (baseMode.message.length > 200) {
                                    ToastUtil.showTip(
                                        MyApplication.context!!.get(),
                                        "服务异常，请稍后再试。"
                                    )
                                } else {
                                    ToastUtil.showTip(
                                        MyApplication.context!!.get(),
                                        baseMode.message
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AbLogUtil.e(" -----------", o)
                    }
                }
            }
            // Network or HTTP failures bypass the code handling above and are passed unchanged to
            // the shared HttpManager.fail_.
            fail = { i, s, throwable -> HttpManager.fail_(i, s, throwable) }
        }
    }
}
