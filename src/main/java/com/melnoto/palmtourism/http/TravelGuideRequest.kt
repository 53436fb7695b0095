/*
 * Fills an HttpRequests object for a POST to Api.SPECIAL_BANNER using caller-built parameters, and
 * turns a successful reply into a list of IndexHomeTownBean. invoke sets url, type, parameters, a
 * success callback, finsh and fail on the object it receives. The success callback parses the
 * BaseMode envelope. With code 1000 and non-null data it converts data into a list through
 * HttpManager.jsonToArrayList; otherwise it handles 1102 or 1103 or shows the server message.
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
import com.melnoto.palmtourism.data.mode.index.hometown.IndexHomeTownBean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

class TravelGuideRequest (

    private val ohHttpParams: OhHttpParams,
    private val onSuccess: (Any?)->Unit,
    private val onFinish: ()->Unit

): (HttpRequests)->Unit
{
    override fun invoke(http: HttpRequests) { http.apply {

        url = Api.SPECIAL_BANNER
        requestType = HttpRequests.POST
        ohhttpparams = ohHttpParams

        success = travelGuideSuccess@ {

            val result = it as String

            try {

                val tag : Any = IndexHomeTownBean::class.java

                // tag is IndexHomeTownBean::class.java, so this test passes and the envelope is
                // parsed.
                if (tag != String::class.java) {

                    val baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)

                    // Both conditions must hold. A code-1000 reply with null data falls into the
                    // when below and reaches its else branch, which shows the server message.
                    if (baseMode.data != null && baseMode.code == 1000) {

                        // data is serialized back to JSON text so that jsonToArrayList can parse
                        // it into IndexHomeTownBean items.
                        onSuccess(
                            HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(baseMode.data).toString(), IndexHomeTownBean::class.java)
                        )

                    } else {

                        when(baseMode.code) {

                            1102 -> {

                                // For code 1102, GetResultsRunnable is posted only when
                                // READ_PHONE_STATE is granted. Otherwise the response is dropped.
                                val grantResult = ContextCompat.checkSelfPermission(MyApplication.getContext()!!.get()!!, Manifest.permission.READ_PHONE_STATE)

                                if (grantResult == PackageManager.PERMISSION_GRANTED) {

                                    MyApplication.mHandler.post(GetResultsRunnable)

                                }

                            }

                            1103 -> {

                                val mainIntent = Intent(MyApplication.getContext()!!.get(), LoginActivity::class.java)
                                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.getContext()!!.get()?.startActivity(mainIntent)
                                // Here code 1103 also shows a login-expired notice after starting
                                // the login screen, which the neighbouring requests do not do.
                                MyApplication.getContext()!!.get()?.let { ToastUtil.showTip(it, "登录过期，请重新登录") }

                                Statices.userInfoMode = null

                            }

                            else -> {

                                // A null message throws into the outer catch; a message over 200
                                // characters is replaced by the generic notice.
                                if (baseMode.message!!.length > 200) {

                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), "服务异常，请稍后再试。")

                                } else {

                                    ToastUtil.showTip(MyApplication.getContext()!!.get(), baseMode.message)

                                }

                            }
                        }
                    }
                }

            } catch (e: Exception) {

                e.printStackTrace()
                AbLogUtil.e(" -----------", result)
            }
        }
        // onFinish is handed straight to finsh, and failures go to HttpManager.fail_ with their
        // code, message and extra object.
        finsh  = onFinish
        fail   = { code, message, obj -> HttpManager.fail_(code, message, obj) }
    }
}}
