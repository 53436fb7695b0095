/*
 * Fetches detail data for one object near a position. invoke takes a latitude and longitude and
 * adds them, the object id and an empty distance to HttpManager.params. It then sends a POST to
 * Api.GENERATEDDETAIL through the http builder. The reply is parsed as BaseMode; on code 1000 its
 * data is re-serialised and parsed into GeneratedDetailMode for the constructor's callback. Other
 * codes get the same 1102, 1103 and toast handling as the other requests here, and transport
 * failures go to GeneratedDetailFailHandler.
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
import com.melnoto.palmtourism.data.mode.GeneratedDetailMode
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

import org.json.JSONObject

class GeneratedDetailRequest(private val objectId: String, private val success: (GeneratedDetailMode) -> Unit) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        val ohHttpParams = HttpManager.params
        // Values are sent as Kotlin toString text, so 30.25 goes as "30.25" and 120.0 as "120.0".
        ohHttpParams.put("longitude",longitude.toString())
        ohHttpParams.put("latitude",latitude.toString())
        ohHttpParams.put("objectId",objectId)
        // The distance key is always sent, with an empty string.
        ohHttpParams.put("distance","")
        http {
            this.url = Api.GENERATEDDETAIL
            this.requestType = HttpRequests.POST
            this.ohhttpparams = (ohHttpParams)
            this.success = {
                val result = it as String
                try {
                    val json = GsonUtil.getGson().fromJson(result, BaseMode::class.java)!!
                    if (json.code == 1000) {
                        if (GeneratedDetailMode::class.java == String::class.java) {
                            val jsonObject = JSONObject(result)

                            this@GeneratedDetailRequest.success.invoke(jsonObject.getString("data") as GeneratedDetailMode ?: "" as GeneratedDetailMode)
                        } else {
                            try {
                                // json.data is turned back into JSON text so Gson can parse it as
                                // GeneratedDetailMode; a mismatch is only printed, and the
                                // callback is skipped.
                                val data = GsonUtil.getGson().toJson(json.data)
                                val t = GsonUtil.getGson().fromJson(data, GeneratedDetailMode::class.java)
                                // The label is needed because inside the http block a bare success
                                // names the request's own property, not this class's callback.
                                this@GeneratedDetailRequest.success.invoke(t)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                        }
                    } else {
                        val code = json?.code ?: 0

                        when (code) {
                            1102 -> {
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                // back to the login screen and clear the stored user
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                com.melnoto.palmtourism.data.statices.Statices.userInfoMode = null
                            }
                            else -> {
                                // Messages over 200 characters give way to a fixed notice; shorter
                                // ones are shown as the server sent them.
                                if(json.message.length > 200){
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                }else{
                                    ToastUtil.showTip(MyApplication.context!!.get(), json?.message ?: "")
                                }
                            }
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }

            // Transport failures bypass the code handling above and go through
            // GeneratedListFailHandler's twin, GeneratedDetailFailHandler, to HttpManager.fail_.
            this.fail = GeneratedDetailFailHandler
        }

    }
}
