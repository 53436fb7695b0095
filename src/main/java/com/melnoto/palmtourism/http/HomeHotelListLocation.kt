/*
 * Requests one page of guesthouse listings near a location and delivers it as a HomeHotelMode. The
 * constructor fixes the filters, page number and callbacks. invoke is then called with a latitude
 * and longitude and puts two JSON strings into the request parameters: "info" for position and
 * filters, "paging" for page settings. It then starts a POST to Api.MSLB through the http builder.
 * On code 1000 the data is re-parsed into HomeHotelMode for onSuccess, while codes 1102, 1103 and
 * other errors get the same handling as in the neighbouring requests.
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
import com.melnoto.palmtourism.data.mode.HomeHotelMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

/**
 * 民宿列表
 * */
class HomeHotelListLocation (

    private val givenLongitude    : Double?,
    private val givenLatitude     : Double?,
    private val areaCodePath      : String,
    private val hotelTypeObjectId : JsonArray?,
    private val key               : String,
    private val page              : Int,
    private val onSuccess         : (Any?)->Unit,
    private val onFinish          : ()->Unit

): (Double, Double) -> Unit {

    /**
     * Arguments arrive latitude first, then longitude, the reverse of the constructor's order, so
     * swapping them at a call site sends the wrong coordinates without any error.
     */
    override fun invoke(latitude: Double, longitude: Double) {

        val ohHttpParams = HttpManager.getParams()

        with (JsonObject()) {

            // A given coordinate wins only when it is non-null and non-zero. With givenLongitude
            // 0.0 and an argument of 113.5, the request sends 113.5; with givenLongitude 110.2 it
            // sends 110.2.
            addProperty("longitude" , if (givenLongitude != null && givenLongitude != 0.0) givenLongitude else longitude)
            addProperty("latitude"  , if (givenLatitude  != null && givenLatitude  != 0.0) givenLatitude  else latitude )
            addProperty("areaCodePath", areaCodePath)

            // When no type array is given, the key is left out of the object entirely rather than
            // sent as null.
            if (hotelTypeObjectId != null) {

                add("guesthouseTypeObjectId", hotelTypeObjectId)

            }

            // An empty key string is omitted, so the request then carries no keyword filter.
            if (key.isNotEmpty()) addProperty("key", key)

            // The filter object is sent as JSON text inside the "info" parameter, not as a nested
            // object.
            ohHttpParams.put("info", toString())
        }

        with (JsonObject()) {

            addProperty("page", page)
            // The page size is fixed at 10; only the page number comes from the caller.
            addProperty("size", 10)
            addProperty("outMax", true)
            addProperty("paging", true)

            ohHttpParams.put("paging", toString())
        }

        http {

            url = Api.MSLB
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams

            success = {

                val result = it as String

                try {

                    val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)

                    if (mode.code == 1000) {

                        // The tag is HomeHotelMode::class.java, so the check below takes the Gson
                        // path. mode.data, already parsed as a generic value, is serialized back
                        // to JSON and parsed again as HomeHotelMode.
                        val tag : Any = HomeHotelMode::class.java

                        if (tag == String::class.java) {

                            onSuccess(
                                JSONObject(result).getString("data") ?: ""
                            )

                        } else {

                            try {

                                onSuccess(
                                    GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), HomeHotelMode::class.java) as Any
                                )

                            }catch(e: Exception) {

                                // When the data does not fit HomeHotelMode, the raw reply is
                                // printed and onSuccess is not called.
                                e.printStackTrace()
                                System.out.println("$result ----------------------------")

                            }
                        }

                    } else {

                        when(mode.code) {

                            1102 -> {

                                // For code 1102, GetResultRunnable is posted only when
                                // READ_PHONE_STATE is granted.
                                val grantResult = ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE)

                                if (grantResult == PackageManager.PERMISSION_GRANTED) {

                                    MyApplication.mHandler.post(GetResultRunnable)

                                }

                            }

                            1103 -> {

                                val mainIntent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.getContext()!!.get()?.startActivity(mainIntent)

                                Statices.userInfoMode = null

                            }

                            else -> {

                                // A null message throws into the outer catch, and messages longer
                                // than 200 characters are replaced by the generic notice.
                                if (mode.message!!.length > 200) {

                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), "服务异常，请稍后再试。")
                                } else {

                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), mode.message)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {

                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)

                }
            }
            // onFinish becomes the builder's finish handler, and failures go to HttpManager.fail_
            // with their code, message and extra object.
            finsh  = onFinish
            fail = { code, message, obj -> HttpManager.fail_(code, message, obj)}
        }
    }

}
