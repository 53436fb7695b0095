/*
 * Builds and sends a paged POST request for a culture list around a given position, and turns the
 * reply into a NewsMode for the caller. The instance is used as a function of latitude and
 * longitude. Invoking it fills HttpManager.params with the area code, type value, coordinates and
 * a paging JSON, then hands them to the http builder. The reply's code decides between delivering
 * data, posting to the handler, opening login or showing a toast, while finsh and
 * HttpManager.fail_ are passed through as the finish and failure callbacks.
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
import com.melnoto.palmtourism.data.mode.NewsMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

/**
 * Page and type are fixed per instance, so fetching another page or type needs a new instance.
 */
class HttpManagerCulturelist(private val typeObjectId: Int, private val page: Int, private val success: (Any) -> Unit, private val finsh: () -> Unit) : Function2<Double, Double, Unit> {

    override fun invoke(latitude: Double, longitude: Double) {
        // The keys below go into whatever object HttpManager.params returns, and that same object
        // is sent as the request's parameters.
        val ohHttpParams = HttpManager.params
        ohHttpParams.put("areaCode", Statices.areaCodePath)
        ohHttpParams.put("typeValue", typeObjectId)
        // Coordinates are sent as Double.toString text, so 30.5 becomes "30.5". Latitude is the
        // first invoke argument and longitude the second.
        ohHttpParams.put("longitude", longitude.toString())
        ohHttpParams.put("latitude", latitude.toString())
        val json = JsonObject()
        json.addProperty("page", page)
        json.addProperty("size", 10)
        // Paging goes as one JSON string with a fixed size of 10; for example, page 2 gives
        // {"page":2,"size":10}.
        ohHttpParams.put("paging", json.toString())
        http {
            url = Api.CULTURELIST
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    // The reply is parsed as BaseMode first to read code, message and data. A
                    // parse error falls to the outer catch, which logs the raw result and calls no
                    // callback.
                    val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // 1000 delivers data. 1102 posts GetResultRunnable only if READ_PHONE_STATE
                    // is granted. 1103 opens login and clears the stored user. Anything else shows
                    // a toast.
                    if (mode.code == 1000) {
                        if (NewsMode::class.java == String::class.java) {
                            this@HttpManagerCulturelist.success.invoke((JSONObject(result).getString("data") ?: ""))
                        } else {
                            try {
                                // data is turned back into JSON and parsed again as NewsMode. If
                                // that fails, the error is printed with the raw result and success
                                // is not called.
                                val res = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), NewsMode::class.java)
                                this@HttpManagerCulturelist.success.invoke(res)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println(result + " ----------------------------")
                            }
                        }
                    } else if (mode.code == 1102) {
                        // If the application context is missing, the !! throws, and the outer
                        // catch only logs it.
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                    } else if (mode.code == 1103) {
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        Statices.userInfoMode = null
                    } else {
                        // A server message longer than 200 characters is replaced by a fixed
                        // notice, so long error text never reaches the toast.
                        if (mode.message.length > 200)
                            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                        else
                            ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // finsh is handed over unchanged, and HttpRequests decides when it is called.
            finsh = this@HttpManagerCulturelist.finsh
            fail = HttpManager::fail_
        }
    }
}
