/*
 * Parses the nearby-list reply and branches on its code: 1000 turns data into a HomeHotelMode for
 * the success callback, 1102 and 1103 handle session cases, and other codes show a toast. The
 * callback lives on the NearHomeHotelListLocation reached through request.location, so that chain
 * must stay intact.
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
import org.json.JSONObject

//附近民宿列表
class NearHomeHotelListSuccess(val request: NearHomeHotelListRequest) : (Any) -> Unit {
    override fun invoke(response: Any) {
        val result = response as String
        try {
            // Only code, message and data of this envelope are used; unparseable JSON drops to the
            // outer catch, which logs the raw body.
            val baseMode = GsonUtil.getGson().fromJson<BaseMode>(result, BaseMode::class.java!!)
            when (baseMode.code) {
                1000 -> try {
                    var mode = if (HomeHotelMode::class.java == String::class.java) {
                        JSONObject(result).getString("data") as HomeHotelMode
                    } else {
                        // data is serialized again and re-parsed so Gson can build the typed model
                        // from it.
                        val json = GsonUtil.getGson().toJson(baseMode.data)
                        GsonUtil.getGson().fromJson<HomeHotelMode>(json, HomeHotelMode::class.java!!)
                    }
                    // Being inside the try, any exception from the caller's callback is printed
                    // and swallowed along with mapping errors.
                    request.location.success(mode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    println(result + " ----------------------------")
                }
                1102 ->
                    if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        MyApplication.mHandler.post(GetResultRunnable)
                    }
                1103 -> {
                    val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                    // NEW_TASK lets startActivity work when the held context is not an Activity;
                    // the stored user info is then cleared.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    MyApplication.context!!.get()?.startActivity(intent)
                    Statices.userInfoMode = null
                }
                else -> if (baseMode.message.length > 200) {
                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                } else {
                    ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AbLogUtil.e(" -----------", result)
        }
    }
}
