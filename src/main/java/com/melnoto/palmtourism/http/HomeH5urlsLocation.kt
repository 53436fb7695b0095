/*
 * Fetches home page data for a city and optional district at a given location by POST, then parses
 * the reply envelope into BaseMode and acts on its code. On code 1000 the data becomes a
 * HomePushMode, which is cached in shared preferences and passed to onSuccess. Other codes retry,
 * go back to login or show a toast, and transport failures go to HomeH5urlsFail.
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
import com.abase.util.WjSharedPreferences
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.HomePushMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.data.statices.XmlKeys
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

/**
 * Serves as a (latitude, longitude) callback: city and district are fixed when it is built, and
 * onSuccess gets a HomePushMode only on code 1000.
 */
class HomeH5urlsLocation(private val city:String , private val district:String,private val onSuccess: (Any) -> Unit): (Double,Double) -> Unit{
    override fun invoke(latitude: Double,longitude: Double) {
        val params = HttpManager.params
        params.put("longitude",longitude.toString())
        params.put("latitude",latitude.toString())
        http {
            // The third argument drops out when district is empty. District "wuhou" gives
            // "/wuhou", while "" gives "", so the URL has no district segment.
            url = String.format(Api.HOMEURLS,"/sichuan","/$city", if (AbStrUtil.isEmpty("$district")) "" else "/$district")
            ohhttpparams = params
            requestType = HttpRequests.POST
            // The raw response is cast to String before the try, so a response that is not a
            // String is not caught below.
            success = {
                val result = it as String
                try {
                    val baseMode:BaseMode= GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    when(baseMode.code){
                        1000 -> {
                            if (HomePushMode::class.java != String::class.java) {
                                try {
                                    // Serialises baseMode.data back to JSON and parses it as
                                    // HomePushMode. If this or the cache write fails, the error is
                                    // only printed and onSuccess is not called.
                                    val modes = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), HomePushMode::class.java)
                                    // The cache is written before onSuccess, so HOME_DATA is
                                    // already stored even if the callback then throws into the
                                    // catch below.
                                    WjSharedPreferences.init(MyApplication.context!!.get()).setValues(XmlKeys.HOME_DATA,GsonUtil.gson2String(modes))
                                    onSuccess(modes)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    println("$result ----------------------------")
                                }
                            } else {
                                val data = JSONObject(result).getString("data")
                                val modes = (if (data != null) data else "") as HomePushMode
                                WjSharedPreferences.init(MyApplication.context!!.get()).setValues(XmlKeys.HOME_DATA,GsonUtil.gson2String(modes))
                                onSuccess(modes)
                            }
                        }
                        // If READ_PHONE_STATE is not granted, code 1102 ends here with no callback
                        // and no message.
                        1102 -> {
                            // re-run the pending request once the phone state may be read
                            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        1103 -> {
                            // session lost: back to the login screen
                            val toLogin = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            // Android requires NEW_TASK when an activity is started from a context
                            // that is not an Activity.
                            toLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(toLogin)
                            Statices.userInfoMode= null;
                        }
                        else -> {
                            //非标准接口返回，则默认出现问题
                            if (baseMode.message.length.toLong() > 200){
                                // Messages longer than 200 characters are replaced by a fixed
                                // service-error notice, so a 250-character server message is never
                                // shown as sent.
                                ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。")
                            }else{
                                ToastUtil.showTip(MyApplication.context!!.get(),baseMode.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Malformed JSON or an unexpected envelope ends up here and is only logged
                    // with the raw result, and no callback runs.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)

                }
            }
            fail = HomeH5urlsFail
        }

    }

}
