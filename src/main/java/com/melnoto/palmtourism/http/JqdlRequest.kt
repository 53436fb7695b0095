/*
 * Sends a paged POST query to Api.JQDL for a position, a category path and a keyword, and passes
 * the parsed ScenicTourMode to the caller. The class is itself a (Double, Double) -> Unit, so it
 * can be handed to any code that supplies latitude and longitude. Each invoke builds fresh
 * parameters from HttpManager.getParams() and the shared Statices.areaCodePath, then starts the
 * request through the http builder. The reply gets the same BaseMode handling as the other
 * requests here, and failures are passed to HttpManager.fail_.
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
import com.melnoto.palmtourism.data.mode.ScenicTourMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

import org.json.JSONObject

/**
 * page is fixed for the life of an instance, so loading another page needs a new JqdlRequest.
 */
class JqdlRequest(val categoryCodePath:String,
                  val key:String,val page: Int,
                  val onSuccess: (it: ScenicTourMode) -> Unit):(Double,Double)->kotlin.Unit{
    /**
     * lat is the first argument and lng the second, and each is stored under its own key in the
     * info object.
     */
    override fun invoke(lat: Double, lng: Double) {
        val ohHttpParams = HttpManager.getParams()
        var jsonObt = JsonObject()
        jsonObt.addProperty("longitude", lng)
        jsonObt.addProperty("latitude", lat)
        jsonObt.addProperty("areaCodePath", Statices.areaCodePath)
        jsonObt.addProperty("categoryCodePath", categoryCodePath)
        jsonObt.addProperty("key", key)
        // The filters travel as one JSON string in the single form field info, not as separate
        // form fields.
        ohHttpParams.put("info", jsonObt.toString())
        // Reassigning jsonObt does not change info, because its text was already captured by
        // toString above.
        jsonObt = JsonObject()
        jsonObt.addProperty("page",page )
        // The page size is always 10 per request.
        jsonObt.addProperty("size", 10)
        jsonObt.addProperty("outMax", true);
        jsonObt.addProperty("paging", true);
        ohHttpParams.put("paging", jsonObt.toString())

        http {
            url = "${Api.JQDL}"
            ohhttpparams = ohHttpParams
            requestType = HttpRequests.POST
            success = {
                val result = it as String
                try {
                    val mode:BaseMode = GsonUtil.getGson().fromJson(result,BaseMode::class.java)
                    if (mode.code == 1000){
                        if (ScenicTourMode::class.java != String::class.java){
                            try {
                                // The data value is round-tripped through JSON to turn Gson's
                                // untyped result into a ScenicTourMode.
                                val gits = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data),
                                    ScenicTourMode::class.java)
                                onSuccess.invoke(gits)
                            }catch (e:Exception){
                                e.printStackTrace()
                                System.out.println(result + " ----------------------------")
                            }
                        }else{
                            onSuccess.invoke((JSONObject(result).getString("data") ?: "") as ScenicTourMode)
                        }
                    }else{
                        when(mode.code){
                            1102 -> {// only re-run the result task when READ_PHONE_STATE is granted
                                if (ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            1103 -> {//loginout
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from the application context, not from an Activity.
                                val intent =  Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java);
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                                MyApplication.getContext()!!.get()?.startActivity(intent);
                                Statices.userInfoMode = null
                            }
                            else ->{
                                // Messages over 200 characters are replaced by a fixed notice, so
                                // only shorter server text is shown directly.
                                if (mode.message.length >200){
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(),"服务异常，请稍后再试。")
                                }else{
                                    ToastUtil.showTip(MyApplication.getContext()!!.get(),mode.message)
                                }
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    AbLogUtil.e(" -----------",result)
                }
            }
            // Transport failures skip the envelope handling entirely and go to HttpManager.fail_
            // with the code, the message and the cause.
            fail = {code: Int, msg: String?, e: Throwable? ->
                HttpManager.fail_(code,msg,e)
            }
        }
    }
}
