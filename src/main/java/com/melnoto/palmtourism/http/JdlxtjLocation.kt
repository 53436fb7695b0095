/*
 * Sends a location-based POST to Api.JDLXTJ when invoked with a latitude and longitude, for the
 * page number fixed at construction. The coordinates and Statices.getAreaCodePath() go into an
 * info JSON object, and the page with a fixed size of 10 goes into a paging object. Both are added
 * as JSON strings to HttpManager.params. A response with code 1000 is mapped to LinesMode and
 * passed to the success callback, while codes 1102, 1103 and others get the same handling as the
 * other requests here. The caller's finish callback is handed to the request, and failures go to
 * JdlxtjFail.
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
import com.melnoto.palmtourism.data.mode.LinesMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

import org.json.JSONObject

class JdlxtjLocation(
    private val page: Int,
    private val success: (linesMode: LinesMode) -> Unit,
    private val finish: () -> Unit
) : (Double, Double) -> Unit {

    /**
     * Arguments arrive as latitude then longitude; they are written under named keys, so the order
     * matters only to callers.
     */
    override fun invoke(latitude : Double, longitude: Double) {
                val params = HttpManager.params

                // Gson's JsonObject keeps insertion order, so info serializes like
                // {"longitude":116.4,"latitude":39.9,"recommendAreaCode":...}.
                var info = JsonObject()
                        info.addProperty("longitude", longitude)
                        info.addProperty("latitude", latitude)
                        info.addProperty("recommendAreaCode", Statices.getAreaCodePath())
                // info is stored as a JSON string inside an ordinary parameter, not as a nested
                // form field.
                params.put("info", info.toString())

                var paging = JsonObject()
                        paging.addProperty("page", page)
                        paging.addProperty("size", 10)
                // With page 3 this sends paging as {"page":3,"size":10}; the size stays 10
                // whatever the page is.
                params.put("paging", paging.toString())

                // The block below configures the request through http from com.wj.ktutils, and the
                // params built above are attached as they stand.
                http {
                            url = Api.JDLXTJ
                            requestType = HttpRequests.POST
                            ohhttpparams = params
                            success = fun(response: Any) {
                                val result = response as String
                                try {
                                    val baseMode: BaseMode =
                                        GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                                    // Only code 1000 counts as success; data is not checked
                                    // separately before mapping.
                                    if (baseMode.code == 1000) {//请求成功
                                        if (LinesMode::class.java == String::class.java) {
                                            val code = JSONObject(result).getString("data")
                                            //无固定格式的数据处理
                                            this@JdlxtjLocation.success((code ?: "") as LinesMode)
                                            return
                                        } else {
                                            // 有固定格式的数据处理
                                            try {
                                                // The data part is serialized back to JSON and
                                                // parsed as LinesMode, so fields outside data play
                                                // no part in the result.
                                                val linesMode =
                                                    GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), LinesMode::class.java)
                                                this@JdlxtjLocation.success(linesMode)
                                            } catch (e: Exception) {
                                                // A LinesMode mapping error is caught here and
                                                // printed to standard output with the raw response.
                                                // The success callback is not called, and the outer
                                                // catch is not reached.
                                                e.printStackTrace()
                                                System.out.println(result + " ----------------------------")
                                            }
                                        }
                                    } else {
                                        when (baseMode.code) {
                                            1102 -> {
                                                // If the context or its referent is null, the !!
                                                // throws and the outer catch logs it, so
                                                // GetResultRunnable is not posted.
                                                val contexts = MyApplication.context!!.get()!!
                                                if (ContextCompat.checkSelfPermission(
                                                        contexts,
                                                        Manifest.permission.READ_PHONE_STATE
                                                    )
                                                    == PackageManager.PERMISSION_GRANTED
                                                ) {
                                                    // Posted only when READ_PHONE_STATE is granted;
                                                    // without it, code 1102 leads to no action at all.
                                                    MyApplication.mHandler.post(GetResultRunnable)
                                                }
                                            }
                                            1103 -> {
                                                // 跳转登录页
                                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                                // NEW_TASK lets startActivity run on a context that
                                                // may not be an Activity; the user info is cleared
                                                // after the launch.
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                MyApplication.context!!.get()?.startActivity(intent)
                                                Statices.userInfoMode = null
                                            }
                                            else -> {
                                                // Messages over 200 characters become a fixed
                                                // notice. For example, a 201-character message is
                                                // replaced, while a 200-character one is shown as
                                                // sent.
                                                if (baseMode.message.length > 200) {
                                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                                    return
                                                }
                                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                                            }
                                        }
                                    }

                                } catch (e: Exception) {
                                    // Failures in parsing BaseMode, or from the !! checks, land
                                    // here and are only logged with the raw response; nothing is
                                    // shown to the user.
                                    e.printStackTrace()
                                    AbLogUtil.e(" -----------", result)
                                }
                            }
                            // The caller's finish is passed through as finsh, and when it runs is
                            // decided by HttpRequests.
                            finsh = finish
                            // Failures reported by HttpRequests go to JdlxtjFail, which forwards
                            // them to HttpManager.fail_.
                            fail = JdlxtjFail

                }
            }
}
