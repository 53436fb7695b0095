/*
 * Configures a GET request for an attraction's photos and decides what its reply triggers. It does
 * not send anything itself. Invoking it with an HttpRequests sets that object's URL, method,
 * success handler and fail handler. The URL is built from Api.ATTRACTIONPHOTOS and the paramString
 * of the parameters given to the constructor. A reply with code 1000 is converted to an
 * AttractionsDetailMode for the callback, 1102 and 1103 cause side effects, and other codes show
 * the server's message.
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
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * Configures the request for the photos of an attraction.
 */
class AttractionPhotosQuery(private val ohHttpParams:OhHttpParams,val success:(AttractionsDetailMode)->Unit) : (HttpRequests) -> Unit {
    /**
     * The parameters are fixed when the object is built, so every request configured by one
     * instance uses the same query string.
     */
    override fun invoke(request: HttpRequests) {
        request.apply {
            // Here paramString comes from the constructor's OhHttpParams, not from
            // HttpManager.params.
            url = Api.ATTRACTIONPHOTOS+ohHttpParams.paramString
            requestType = HttpRequests.GET
            success = { o ->
                o as String
                HttpManager.apply {
                    try {
                        // Failures anywhere in this block, such as an unparseable body or a null
                        // context hit by !!, reach the outer catch, which prints the trace and
                        // logs the raw body; the callback is not called.
                        var baseMode = GsonUtil.getGson().fromJson(o, BaseMode::class.java)
                        when (baseMode.code) {
                            1000 -> {
                                if (AttractionsDetailMode::class.java == String::class.java){
                                    val data: String? = JSONObject(o).getString("data")
                                    this@AttractionPhotosQuery.success((data ?: "") as AttractionsDetailMode)
                                }else{
                                    try {
                                        // The data field is written back to JSON and read again as
                                        // AttractionsDetailMode to give it a concrete type; on
                                        // failure the trace and body are printed and success is
                                        // not invoked.
                                        val model = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), AttractionsDetailMode::class.java)
                                        this@AttractionPhotosQuery.success(model)
                                    }catch (e:Exception){
                                        e.printStackTrace()
                                        println("${o} ----------------------------")
                                    }
                                }
                            }
                            1102 -> {
                                // GetResultRunnable is posted to MyApplication.mHandler only if
                                // READ_PHONE_STATE is already granted; without it, code 1102 is
                                // ignored.
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context!!.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    )
                                    == PackageManager.PERMISSION_GRANTED
                                ) {
                                    MyApplication
                                        .mHandler
                                        .post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                // The login screen is started with FLAG_ACTIVITY_NEW_TASK, which
                                // is needed when starting an activity from a non-Activity context,
                                // and then Statices.userInfoMode is cleared.
                                var intent =  Intent(MyApplication.context!!.get() , LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // A message of 201 or more characters is swapped for a fixed
                                // notice, while shorter messages are shown unchanged.
                                if (baseMode.message.length > 200) {
                                    ToastUtil.showTip(
                                        MyApplication.context!!.get(),
                                        "服务异常，请稍后再试。"
                                    )
                                } else {
                                    ToastUtil.showTip(
                                        MyApplication.context!!.get(),
                                        baseMode.message
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AbLogUtil.e(" -----------", o)
                    }
                }
            }
            // Transport-level failures skip the code handling and go straight to HttpManager.fail_
            // with their code, text and throwable.
            fail = { i, s, throwable -> HttpManager.fail_(i, s, throwable) }
        }
    }
}
