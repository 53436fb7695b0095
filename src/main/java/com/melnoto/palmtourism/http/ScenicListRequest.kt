/*
 * The location is packed together with the area filter and a fixed sort key into one JSON string
 * under "info". The page number and fixed paging options go into a second JSON string under
 * "paging", and both are put into the params from HttpManager.params and posted. The response gets
 * the same BaseMode code handling as the other requests, with data mapped to
 * AttartionsTypeListMode. onFinish is handed to the request's finsh slot, and failures go to
 * ScenicListFailHandler.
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
 * Called with a location, it posts the location, the area filter and the requested page to
 * Api.ATTRACTIONTYPELIST and passes the parsed AttartionsTypeListMode to onSuccess.
 */
class ScenicListRequest(
    private val areaCodePath:String,
    private val page:Int,
    private val onSuccess: (Any?) -> Unit,
    private val onFinish: () -> Unit,
):Function2<Double,Double, Unit> {
    /**
     * The parameters are ordered latitude first and longitude second, while the JSON adds
     * longitude first. Callers must keep to the parameter order.
     */
    override fun invoke(latitude : Double,longitude : Double) {
        // Whatever HttpManager.params returns, plus the "info" and "paging" entries added below,
        // is sent as the POST body.
        val ohHttpParams = HttpManager.params
        var jsonObject = JsonObject()
        // The position, areaCodePath and key are serialised together as one JSON string under "info".
        jsonObject.addProperty("longitude", longitude)
        jsonObject.addProperty("latitude", latitude)
        jsonObject.addProperty("areaCodePath", areaCodePath)
        // The key is fixed, so every call sends the same ordering string regardless of its
        // arguments.
        jsonObject.addProperty("key", "distance_first")
        ohHttpParams.put("info", jsonObject.toString())
        // A new JsonObject keeps the paging fields out of the "info" string that was already
        // serialised.
        jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        // Size is fixed at 10 per page, so only the page number changes between calls.
        jsonObject.addProperty("size", 10)
        jsonObject.addProperty("outMax", true)
        jsonObject.addProperty("paging", true)
        ohHttpParams.put("paging", jsonObject.toString())
        http {
            this.url  = Api.ATTRACTIONTYPELIST
            this.requestType = HttpRequests.POST
            ohhttpparams=ohHttpParams
            success = {
                with(HttpManager){
                    val t = it as String
                    try {
                        val data = GsonUtil.getGson().fromJson(t, BaseMode::class.java)
                        if(data?.code==1000){ //判断自定义返回状态码与后台约定的成功状态码
                            // AttartionsTypeListMode is never String, so this branch is always
                            // taken.
                            if (AttartionsTypeListMode::class.java != String::class.java) { //判断成功的data 跟你定义的data是不是同一个类型
                                try{
                                    // data.data is written back to JSON and then parsed again so
                                    // that the generic structure becomes an
                                    // AttartionsTypeListMode.
                                    val t1 = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(data.data), AttartionsTypeListMode::class.java)
                                    onSuccess(t1)
                                }catch (e:Exception){
                                    e.printStackTrace()
                                    println("$t ----------------------------")
                                }
                            } else {
                                val d = (JSONObject(it))?.getString("data")
                                var t0=d?:""
                                onSuccess(t0 as AttartionsTypeListMode)
                            }
                        }else{
                            when (data?.code) {
                                1102 -> {
                                    // Code 1102 logs out only when READ_PHONE_STATE is granted,
                                    // and the logout is posted through MyApplication.mHandler.
                                    if (ContextCompat.checkSelfPermission(MyApplication.context?.get()!!, Manifest.permission.READ_PHONE_STATE)== PackageManager.PERMISSION_GRANTED) {
                                        MyApplication.mHandler.post { CApp.exitLogin(MyApplication.context?.get()!!) }
                                    }
                                }
                                1103 -> { // 登录过期，跳转登录页
                                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    Statices.userInfoMode= null
                                }
                                else -> {
                                    // A null message throws because of !!, and the outer catch
                                    // logs it. A message over 200 characters is replaced by the
                                    // fixed notice.
                                    if(data?.message!!.length>200){
                                        MyApplication.context!!.get().let {
                                            ToastUtil.showTip(it, "服务异常，请稍后再试。")
                                        }
                                    }else MyApplication.context!!.get().let {
                                        ToastUtil.showTip(it, data.message)
                                    }
                                }
                            }
                        }

                    } catch (e: Exception) {
                        // The error and raw body are only logged, so onSuccess is not called.
                        e.printStackTrace()
                        AbLogUtil.e(" -----------", t )
                    }
                }
            }
            // This class never calls onFinish itself. It is stored in the request builder's finsh
            // slot, next to the fail handler.
            finsh = onFinish
            fail = ScenicListFailHandler
        }
    }
}
