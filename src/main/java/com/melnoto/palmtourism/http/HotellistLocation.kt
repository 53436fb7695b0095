/*
 * Builds and sends a paged hotel list query, then decodes the reply into a HotelMode for the
 * caller. An instance is handed out as a (Double, Double) callback that receives the current
 * latitude and longitude. invoke packs the filters into an "info" JSON string and the paging into
 * a "paging" string, picks the endpoint from key and POSTs through http. The reply is parsed as
 * BaseMode and branches on its code: success data goes to the success callback, and 1102, 1103 and
 * other codes take the shared error paths.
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
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.HotelMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

/**
 *key   -1 精选     -2 更多酒店
 */
class HotellistLocation(private val longitude: Double?, private val latitude: Double?, private val areaCodePath: String,
                        private val hotelTypeObjectId: String, private val key: String, private val page: Int,
                        private val success: (HotelMode) -> Unit, private val finsh: () -> Unit) : (Double, Double) -> Unit {
    /**
     * The first argument is the latitude and the second the longitude, which is the reverse of the
     * constructor's order.
     */
    override fun invoke(currentLatitude: Double, currentLongitude: Double) {
        val ohHttpParams = HttpManager.getParams()
        val json = JsonObject()
        // A null or 0.0 constructor coordinate falls back to the current one passed in, so
        // longitude = 0.0 with currentLongitude = 113.2 sends 113.2.
        json.addProperty("longitude", if (longitude != null && longitude != 0.0) longitude else currentLongitude)
        json.addProperty("latitude", if (latitude != null && latitude != 0.0) latitude else currentLatitude)
        json.addProperty("areaCodePath", areaCodePath)
        json.addProperty("hotelTypeCode", hotelTypeObjectId)
        json.addProperty("key", "$key")

        json.addProperty("search", "")

        ohHttpParams.put("info", json.toString())
        ohHttpParams.put("flag", "1")

        val jsonpage = JsonObject()
        jsonpage.addProperty("page", page)
        // Each page holds 10 items, and page is sent exactly as the caller gave it.
        jsonpage.addProperty("size", 10)

        ohHttpParams.put("paging", jsonpage.toString())

        http {
            // Per the class comment, key "-2" selects Api.MOREJD and "-1" selects Api.HOMEHOTEL;
            // any other key, such as "5", uses Api.HOTELLIST.
            this.url = if (key == "-1" || key == "-2") {
                if (key == "-2") Api.MOREJD else Api.HOMEHOTEL
            } else Api.HOTELLIST
            this.requestType = HttpRequests.POST
            this.ohhttpparams = ohHttpParams
            this.success = { response ->
                val data = response as String
                try {
                    val baseMode = GsonUtil.getGson().fromJson(data, BaseMode::class.java)
                    when {
                        // On code 1000 the loosely parsed data is written back to JSON and parsed
                        // again as HotelMode; a failure there is only printed, and success is not
                        // called.
                        1000 == baseMode.code && HotelMode::class.java != String::class.java -> {
                            try {
                                this@HotellistLocation.success.invoke(GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), HotelMode::class.java))
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$data ----------------------------")
                            }
                        }
                        1000 == baseMode.code && HotelMode::class.java == String::class.java -> {
                            val dataString = JSONObject(data).getString("data")
                            this@HotellistLocation.success.invoke((dataString ?: "") as HotelMode)
                        }
                        // Code 1102 posts GetResultRunnable on the main handler, but only when
                        // READ_PHONE_STATE is granted; otherwise nothing happens.
                        1102 == baseMode.code -> {
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        // Code 1103 opens LoginActivity with NEW_TASK, because the stored context
                        // may not be an Activity, and clears the cached user info.
                        1103 == baseMode.code -> {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Server messages longer than 200 characters are replaced by a generic
                            // "service error, try again later" tip.
                            if (baseMode.message.length > 200) ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            else ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                        }
                    }
                } catch (e: Exception) {
                    // If the reply cannot be parsed, the raw response is logged and no callback is
                    // called.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", data)
                }
            }
            // The caller's finsh callback is passed to the request unchanged.
            this.finsh = this@HotellistLocation.finsh
            // Network failures are handed to HttpManager.fail_ and never reach success.
            this.fail = { code, message, throwable -> HttpManager.fail_(code, message, throwable) }
        }
    }
}
