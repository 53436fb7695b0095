/*
 * Fetches one page of recommended attractions near a latitude and longitude from Api.WJTJJD, with
 * the page number fixed at construction. Unlike AttractionPushRqlistRequest, it puts the
 * coordinates into HttpManager.params as separate top-level values, and the paging JSON adds
 * outMax and paging flags with a size of 10. On code 1000 the whole data object is decoded into
 * one AttartionsTypeListMode for onSuccess rather than a list. Other codes follow the shared
 * 1102/1103/message pattern, except that 1102 posts GetResultRunnable and 1103 shows no toast.
 * onFinish and AttractionPushlistFail are passed on as the finish and fail callbacks.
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
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeListMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

import org.json.JSONObject

/**
 * 推荐景点
 */
class AttractionPushlistRequest(
    private val page: Int,
    private val onSuccess: (AttartionsTypeListMode) -> Unit,private val onFinish:() -> Unit
) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        val ohHttpParams = HttpManager.params
        var jsonObject = JsonObject()
        // Coordinates go in as plain numeric params, not wrapped in an "info" JSON string.
        ohHttpParams.put("longitude", longitude)
        ohHttpParams.put("latitude", latitude)
        jsonObject = JsonObject()
        // The page comes from the constructor, so each page needs its own instance; for example,
        // page 2 with size 10 requests the third block of ten if paging starts at 0.
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("size", 10)
        jsonObject.addProperty("outMax", true)
        jsonObject.addProperty("paging", true)
        ohHttpParams.put("paging", jsonObject.toString())
        http {
            url = Api.WJTJJD
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    val mode: BaseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // Only the code is checked here, not whether data is present.
                    if (mode.code == 1000){
                        if (AttartionsTypeListMode::class.java != String::class.java) {
                            try {
                                // data is written back to JSON text and read as a single
                                // AttartionsTypeListMode object.
                                onSuccess( GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), AttartionsTypeListMode::class.java) )
                            }catch (e: Exception){
                                e.printStackTrace()
                                // The inner catch keeps decoding errors from reaching the outer
                                // catch and prints the raw body to standard output instead of
                                // AbLogUtil.
                                println("$result ----------------------------")
                            }
                        }else{
                            onSuccess((JSONObject(result).getString("data") ?: "") as AttartionsTypeListMode)
                        }
                    }else{
                        when(mode.code){
                            1102 -> {
                                // Code 1102 posts GetResultRunnable, not GetResultsRunnable, and only when
                                // READ_PHONE_STATE is granted.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                // This branch only opens LoginActivity and clears the stored user;
                                // it shows no toast.
                                val intent: Intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages over 200 characters are replaced by the generic
                                // "service error, try again later" tip.
                                if (mode.message.length>200){
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                }else{
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                            }
                        }
                    }
                }catch (e: Exception){
                    // Reached by a body that is not valid BaseMode JSON or by a null
                    // MyApplication.context under `!!`; the raw body is logged.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------",result)
                }
            }
            // onFinish is passed straight through as the finsh callback, and failures go to
            // AttractionPushlistFail.
            finsh = onFinish
            fail = AttractionPushlistFail
        }
    }
}
