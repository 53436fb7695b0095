/*
 * Configures a POST for the bed or room list with caller-supplied parameters and delivers a single
 * HomeHotelRoomMode on success. Unlike the list requests, it checks only code 1000, and it parses
 * the data part as one object instead of a list. A conversion failure is caught in an inner block,
 * which prints the reply. Codes 1102 and 1103 and other errors follow the list requests' handling,
 * except that 1103 shows no toast.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.HomeHotelRoomMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * The ohHttpParams value is sent exactly as given, so the caller decides every posted field.
 */
internal class MsBedListRequest(private val ohHttpParams: OhHttpParams,private val success:(HomeHotelRoomMode)->Unit) : (HttpRequests)->Unit {
    override fun invoke(http: HttpRequests) {

        http.url = Api.MSFJLB
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            val result = it as String
            try {
                val baseMode = GsonUtil.getGson()
                        .fromJson(result,BaseMode::class.java)
                if (baseMode.code == 1000) {
                    // HomeHotelRoomMode is not String, so this branch is skipped and the Gson path
                    // below runs.
                    if (HomeHotelRoomMode::class.java == String::class.java) {  //如果是 string 类型需要拆分
                        val jsonObject = JSONObject(result)
                        val json = jsonObject.getString("data")
                        val tempMode: Any = (json ?: "")
                        success(tempMode as HomeHotelRoomMode)

                    } else {

                        // The block is nested so that a mismatch between data and
                        // HomeHotelRoomMode, or an exception from success, is printed with the raw
                        // reply instead of reaching the outer log.
                        try {
                            val tempMode = GsonUtil.getGson()
                                    .fromJson(GsonUtil.getGson().toJson(baseMode.data), HomeHotelRoomMode::class.java)
                            success(tempMode)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            println("$result ----------------------------")
                        }

                    }
                } else {
                    when (baseMode.code) {
                        1102 -> if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            // Posts GetResultRunnable, whose name differs from the list requests'
                            // GetResultsRunnable, and only when phone-state permission is granted.
                            MyApplication.mHandler.post(com.melnoto.palmtourism.http.GetResultRunnable)
                        }

                        1103 -> {
                            // Login expired: open the login screen and drop the cached user
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // The flag lets startActivity launch LoginActivity from a context that
                            // is not an Activity.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Example: a 300-character message is replaced by the generic text,
                            // while a short one is shown verbatim.
                            if (baseMode.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Catches envelope parse errors and null-context failures from !!, logging the raw
                // reply.
                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        http.fail = MsBedListFailure
    }
}
