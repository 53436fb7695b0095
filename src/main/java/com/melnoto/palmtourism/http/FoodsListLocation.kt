/*
 * Acts as a location callback that posts a paged food-list search, using coordinates fixed at
 * construction in place of the ones it is invoked with when they are set. The query fields are
 * sent both as flat parameters and as a JSON string under info, and the paging settings go in a
 * second JSON string. The response is parsed as a BaseMode envelope. Code 1000 is parsed again
 * into FoodsMode and passed to success. Other codes re-fetch a result, force a new login, or show
 * the server message, which is replaced with generic text when it runs over 200 characters.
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
import com.melnoto.palmtourism.data.mode.FoodsMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

class FoodsListLocation(val longitude_: Double?, val latitude_: Double?, val areaCodePath: String, val foodTypeCode: String, val key: String, val page: Int, val success: (FoodsMode) -> Unit, val finsh: () -> Unit) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        //网络请求
        var ohHttpParams = HttpManager.getParams()
        var innerJson = JsonObject()
        // A stored coordinate is used only when it is non-null and non-zero. For example,
        // longitude_ = 0.0 with an invoked longitude of 110.3 sends 110.3.
        innerJson.addProperty("longitude", if (longitude_ != null && longitude_ != 0.0) longitude_ else longitude)//经度
        innerJson.addProperty("latitude", if (latitude_ != null && latitude_ != 0.0) latitude_ else latitude)//纬度
        innerJson.addProperty("areaCodePath", areaCodePath)//区域
        innerJson.addProperty("foodTypeCode", foodTypeCode)//美食类型
        innerJson.addProperty("key", key)//搜索关键字
        ohHttpParams.put("longitude", if (longitude_ != null && longitude_ != 0.0) longitude_ else longitude)
        ohHttpParams.put("latitude", if (latitude_ != null && latitude_ != 0.0) latitude_ else latitude)
        ohHttpParams.put("areaCodePath", areaCodePath)
        ohHttpParams.put("foodTypeCode", foodTypeCode)
        ohHttpParams.put("key", key)
        // The same five fields are also serialized together into one JSON object under info.
        ohHttpParams.put("info", innerJson.toString())

        // innerJson now points to a fresh object, so the info string above is already fixed. The
        // page size is always 10.
        innerJson = JsonObject()
        innerJson.addProperty("page", page)
        innerJson.addProperty("size", 10)
        innerJson.addProperty("outMax", true)
        innerJson.addProperty("paging", true)
        ohHttpParams.put("paging", innerJson.toString())

        http {
            // The key values -1 and -2 pick fixed endpoints in place of the search list: -2 goes
            // to MOREMS and -1 goes to HOMEFOOD.
            url = when (key) {
                "-1", "-2" -> if (key == "-2") Api.MOREMS else Api.HOMEFOOD
                else -> Api.FOODSLIST
            }
            requestType = HttpRequests.POST
            this.ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    var baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (baseMode.code == 1000) {
                        try {
                            val foodsMode = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), FoodsMode::class.java)
                            this@FoodsListLocation.success(foodsMode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }
                    } else {
                        when (baseMode.code) {
                            1102 -> {
                                // Code 1102 posts GetResultRunnable on the application handler
                                // only if phone-state permission is granted. Otherwise nothing
                                // happens.
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                                        == PackageManager.PERMISSION_GRANTED) MyApplication.mHandler.post(GetResultRunnable)
                            }
                            //登录过期
                            1103 -> {
                                // Code 1103 opens the login screen from the application context,
                                // which needs FLAG_ACTIVITY_NEW_TASK, and then clears the stored
                                // user.
                                var intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            else -> ToastUtil.showTip(MyApplication.context!!.get(), if (baseMode.message.length > 200) "服务异常，请稍后再试。" else baseMode.message)
                        }
                    }
                } catch (e: Exception) {
                    // If the envelope fails to parse, the error is only logged. Neither success
                    // nor a toast fires.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            this.finsh = this@FoodsListLocation.finsh
            fail = { code: Int, msg: String?, e: Throwable? ->
                HttpManager.fail_(code, msg, e)
            }
        }
    }
}
