/*
 * Takes a latitude and longitude and POSTs them to Api.WJTJJDRQ as recommended attractions, always
 * asking for the first page of five. Coordinates and paging are each packed as JSON text into the
 * shared HttpManager.params before the http block is built. The reply goes through the same
 * BaseMode checks as the area list. Code 1000 with data becomes a list of ScenicSpot for
 * onSuccess. Codes 1102 and 1103 and any other code are handled as in AreaListRequest. onFinish is
 * passed on as the finsh callback, and failures go to AttractionPushRqlistFail.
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
import com.melnoto.palmtourism.data.mode.ScenicSpot
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

/**
 * 推荐景点
 */
class AttractionPushRqlistRequest(
    private val onSuccess: (ArrayList<ScenicSpot>) -> Unit,private val onFinish:() -> Unit
) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        val ohHttpParams = HttpManager.params
        // Coordinates are nested as a JSON string under "info", for example
        // {"longitude":116.4,"latitude":39.9}.
        var json = JsonObject()
        json.addProperty("longitude", longitude)
        json.addProperty("latitude", latitude)
        ohHttpParams.put("info", json.toString())
        // A new object is created so the "paging" value carries only page and size, not the
        // coordinates.
        json = JsonObject()
        json.addProperty("page", 0)
        json.addProperty("size", 5)
        ohHttpParams.put("paging", json.toString())
        http {
            url = Api.WJTJJDRQ
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    if (ScenicSpot::class.java != String::class.java) {
                        val mode: BaseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                        // Data must be non-null as well as code 1000; otherwise the code is
                        // handled by the when below.
                        if (mode.data != null && mode.code == 1000){
                            // The data tree is written back to JSON text and re-read as a list of
                            // ScenicSpot.
                            val modes = HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(mode.data).toString(),
                                ScenicSpot::class.java)
                            onSuccess(modes)
                        }else{
                            when(mode.code){
                                1102 -> {
                                    // Code 1102 posts GetResultsRunnable only when READ_PHONE_STATE is
                                    // granted.
                                    if (ContextCompat.checkSelfPermission(
                                            MyApplication.context!!.get()!!,
                                            Manifest.permission.READ_PHONE_STATE
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        MyApplication.mHandler.post(GetResultsRunnable)
                                    }
                                }
                                1103 -> {
                                    // If MyApplication.context is null, `!!` throws and the catch
                                    // below logs the raw response.
                                    val intent: Intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication.context!!.get()?.let { it1 -> ToastUtil.showTip(it1, "登录过期，请重新登录") }
                                    Statices.userInfoMode = null
                                }
                                else -> {
                                    // The 200-character limit keeps very long server messages out
                                    // of the toast and shows a generic "service error" tip
                                    // instead.
                                    if (mode.message.length>200){
                                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                    }else{
                                        ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                    }
                                }
                            }
                        }
                    }
                }catch (e: Exception){
                    // Parse errors and exceptions thrown inside onSuccess both end here and are
                    // logged with the raw body.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------",result)
                }
            }
            // When onFinish runs relative to success or fail is decided by HttpRequests.
            finsh = onFinish
            fail = AttractionPushRqlistFail
        }
    }
}
