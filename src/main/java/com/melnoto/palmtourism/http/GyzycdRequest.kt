/*
 * Sets up a shared HttpRequests object as a POST to Api.GYZYCD and decodes the server's reply.
 * invoke fills in the url, type, parameters from HttpManager.getParams() and a success callback on
 * the object it is given. The callback reads the envelope as BaseMode. On code 1000 it passes the
 * raw "data" string to onSuccess; otherwise it handles codes 1102 and 1103 or shows the server
 * message, and it logs any parse error without calling onSuccess.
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
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class GyzycdRequest (

    private val onSuccess: (Any?)->Unit
): (HttpRequests)->Unit
{

    // Only url, requestType, ohhttpparams and success are assigned here; no finsh or fail handler
    // is set on the object.
    override fun invoke(http: HttpRequests) {

        http.apply {

            url = Api.GYZYCD
            requestType = HttpRequests.POST
            ohhttpparams = HttpManager.getParams()

            success = {

                val result = it as String

                try {

                    val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)

                    if (mode.code == 1000) {

                        // The tag is String::class.java, so the check below takes the raw-string
                        // path: "data" is read from the untouched JSON text rather than from the
                        // Gson-parsed mode.data.
                        val tag : Any = String::class.java

                        if (tag == String::class.java) {

                            // getString throws when the reply has no "data" key; the outer catch
                            // then logs the reply and onSuccess is not called.
                            onSuccess(
                                JSONObject(result).getString("data") ?: ""
                            )

                        } else {

                            try {

                                onSuccess(
                                    GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java) as Any
                                )

                            }catch(e: Exception) {

                                e.printStackTrace()
                                System.out.println("$result ----------------------------")

                            }
                        }

                    } else {

                        when(mode.code) {

                            1102 -> {

                                // For code 1102, GetResultRunnable is posted only when
                                // READ_PHONE_STATE is granted.
                                val grantResult = ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE)

                                if (grantResult == PackageManager.PERMISSION_GRANTED) {

                                    MyApplication.mHandler.post(GetResultRunnable)

                                }

                            }

                            1103 -> {

                                val mainIntent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                                // NEW_TASK lets startActivity work even when the context from
                                // MyApplication.getContext() is not an Activity.
                                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.getContext()!!.get()?.startActivity(mainIntent)

                                Statices.userInfoMode = null

                            }

                            else -> {

                                // A null message throws here into the outer catch. A 350-character
                                // message is replaced by the fixed generic notice, while a
                                // 40-character one is shown as is.
                                if (mode.message!!.length > 200) {

                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), "服务异常，请稍后再试。")

                                } else {

                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), mode.message)

                                }

                            }
                        }
                    }
                } catch (e: Exception) {

                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)

                }
            }
        }
    }

}
