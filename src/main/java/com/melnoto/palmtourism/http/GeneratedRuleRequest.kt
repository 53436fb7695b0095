/*
 * Sends the price, category, level and special-service filters held by the instance, plus a
 * location given per call, as a POST to Api.GENERATEDRULE. Invoking the instance with (latitude,
 * longitude) builds one JSON object, sends it as the "info" parameter and routes the reply by its
 * BaseMode code. Only code 1000 reaches the stored callback. Codes 1102 and 1103 have app-wide
 * effects, other codes show a toast, and network failures go to HttpManager.fail_. It sends a
 * category path where the count request sends an area path.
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
 * Filters are fixed per instance, so each new filter combination needs a new object; the same
 * instance can be invoked again for new coordinates.
 */
internal class GeneratedRuleRequest(private val minPriceSpace:String , private val maxPriceSpace:String ,private val categoryCodePath:String ,private val levelObjectId:JsonArray? ,private val specialServiceObjectId:JsonArray? , private val success_:((data:GeneratedFilterMode?)->Unit)) : ((Double , Double)->Unit){
    /**
     * Parameters are ordered latitude, longitude, the reverse of the order in which they are
     * written into the JSON.
     */
    override fun invoke(latitude:Double , longitude:Double) {
        val params = HttpManager.getParams()
        var jsonObject = JsonObject()
        jsonObject.addProperty("longitude" , longitude)
        jsonObject.addProperty("latitude" , latitude)
        jsonObject.addProperty("minPriceSpace",minPriceSpace)
        jsonObject.addProperty("maxPriceSpace",maxPriceSpace)
        // The category path is sent only when non-empty, so an empty string means no category
        // filter.
        if(!AbStrUtil.isEmpty(categoryCodePath.toString())){
            jsonObject.addProperty("categoryCodePath" , categoryCodePath)
        }

        // A null array omits the key, while an empty array sends [], which the server may treat
        // differently.
        if(levelObjectId!=null){
            jsonObject.add("levelObjectId" , levelObjectId)
        }

        if(specialServiceObjectId!=null){
            jsonObject.add("specialServiceObjectId" , specialServiceObjectId)
        }
        // All filters are packed into one JSON string, so adding a filter means adding a key to
        // jsonObject, not to params.
        params.put("info" , jsonObject.toString())

        http {
            url = Api.GENERATEDRULE
            requestType = HttpRequests.POST
            ohhttpparams = params
            success = success@{
                it as String
                try{
                    // The envelope is parsed first so the code can be checked before the payload
                    // is touched.
                    var mCmd = GsonUtil.getGson().fromJson(it , BaseMode::class.java)
                    when(mCmd.code){
                        1000->{
                            if(GeneratedFilterMode::class.java== String::class.java){
                                var da = JSONObject(it ).getString("data")
                                ((success_)((da ?: "") as GeneratedFilterMode))
                                return@success
                            }
                            // On code 1000 the generic mCmd.data is serialized and parsed again as
                            // GeneratedFilterMode; a malformed payload is printed with the raw
                            // response and the callback is not called.
                            try {
                                // 代表解析的参数为对象

                                    (success_)(GsonUtil.getGson().fromJson(((GsonUtil.getGson()).toJson(mCmd.data)), GeneratedFilterMode::class.java))

                            } catch (ie:Exception ){

                                ie.printStackTrace()
                                println(it + " ----------------------------" )

                            }
                        }
                        1102 -> {
                            // Without phone-state permission, code 1102 is ignored with no
                            // feedback.
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            // session no longer valid: open login and drop the cached user
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            // The cached user is cleared after the login screen is started, with
                            // FLAG_ACTIVITY_NEW_TASK required because the start comes from the
                            // application context.
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // A 200-character limit decides between showing the server's message
                            // and a fixed generic error text.
                            if (mCmd.message.length>200){
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            }else{
                                ToastUtil.showTip(MyApplication.context!!.get(), mCmd.message)
                            }

                        }
                    }
                }catch(ie:Exception ){
                    // Any exception in envelope parsing or the non-success branches ends here and
                    // is only logged, so the caller hears nothing.
                    ie.printStackTrace()
                    AbLogUtil.e(" -----------","$it")
                }
            }
            // Failures at the transport level never reach the code dispatch above and are passed
            // as is to the shared handler.
            fail = { code:Int , message:String? , throwable:Throwable?->
                HttpManager.fail_(code, message, throwable)
            }
        }
    }
}
