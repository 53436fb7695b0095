/*
 * Sends the filter values held by the instance, plus a location given per call, as a POST to
 * Api.GENERATEDRULECOUNT. The class is itself a (latitude, longitude) function, so it can be
 * passed to whatever produces a position. The response envelope is parsed as BaseMode and handled
 * by its code: 1000 hands a GeneratedFilterMode to the stored callback, 1102 and 1103 have
 * app-wide side effects, other codes show a toast, and transport failures go to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.util.AbLogUtil
import com.abase.util.AbStrUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.GeneratedFilterMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

/**
 * success_ is reached only on code 1000 with a payload that parses, so callers get no callback for
 * other codes or for parse errors.
 */
class GeneratedRuleCountRequest(private val minPriceSpace:String , private val maxPriceSpace:String ,private val areaCodePath:String ,private val levelObjectId:JsonArray? ,private val specialServiceObjectId:JsonArray?, private val success_:((data:GeneratedFilterMode?)->Unit)) : ((Double,Double)->Unit) {
    /**
     * Arguments come latitude first; swapping them at the call site would send each coordinate
     * under the other key.
     */
    override fun invoke(latitude:Double , longitude:Double) {
        val params = HttpManager.getParams()
        var jsonObject = JsonObject()
        jsonObject.addProperty("longitude" , longitude)
        jsonObject.addProperty("latitude" , latitude)
        jsonObject.addProperty("minPriceSpace",minPriceSpace)
        jsonObject.addProperty("maxPriceSpace",maxPriceSpace)
        // An empty area path is left out rather than sent as an empty string.
        if(!AbStrUtil.isEmpty(areaCodePath.toString())){
            jsonObject.addProperty("areaCodePath" , areaCodePath)
        }

        // Null arrays are skipped, but a non-null empty array is still sent as [].
        if(levelObjectId!=null){
            jsonObject.add("levelObjectId" , levelObjectId)
        }

        if(specialServiceObjectId!=null){
            jsonObject.add("specialServiceObjectId" , specialServiceObjectId)
        }
        // The whole filter object travels as one serialized string under "info", not as separate
        // parameters.
        params.put("info" , jsonObject.toString())

        http {
            url = Api.GENERATEDRULECOUNT
            requestType = HttpRequests.POST
            ohhttpparams = params
            success = success@{
                it as String
                try{
                    var mCmd = GsonUtil.getGson().fromJson(it , BaseMode::class.java)
                    when(mCmd.code){
                        1000->{
                            if(GeneratedFilterMode::class.java== String::class.java){
                                var da = JSONObject(it ).getString("data")
                                ((success_)((da ?: "") as GeneratedFilterMode))
                                return@success
                            }
                            // Serializes mCmd.data back to JSON and parses it as
                            // GeneratedFilterMode to turn the untyped payload into the model; on
                            // failure the raw response is printed and the callback is skipped.
                            try {
                                (success_)(GsonUtil.getGson().fromJson(((GsonUtil.getGson()).toJson(mCmd.data)), GeneratedFilterMode::class.java))
                            } catch (ie:Exception ){
                                ie.printStackTrace()
                                println(it + " ----------------------------" )
                            }
                        }
                        1102 -> {
                            // The runnable is posted only if phone-state permission is already
                            // granted; otherwise code 1102 does nothing.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            // session no longer valid: open login and drop the cached user
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // Clearing the cached user after launching login leaves later reads of
                            // Statices.userInfoMode with no user.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // A message over 200 characters is replaced by a fixed generic error
                            // text, so long server output never reaches the toast.
                            if (mCmd.message.length>200){
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            }else{
                                ToastUtil.showTip(MyApplication.context!!.get(), mCmd.message)
                            }

                        }
                    }
                }catch(ie:Exception ){
                    // Catches envelope parse errors and failures in the branches above, such as a
                    // missing context, and logs the raw response.
                    ie.printStackTrace()
                    AbLogUtil.e(" -----------","$it")
                }
            }
            // Transport failures skip envelope handling entirely and use the shared handler.
            fail = { code:Int , message:String? , throwable:Throwable?->
                HttpManager.fail_(code, message, throwable)
            }
        }
    }


}
