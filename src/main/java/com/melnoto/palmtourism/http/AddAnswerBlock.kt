/*
 * Posts an answer to a question once a position is known. The instance is invoked with latitude
 * and longitude and builds the request body itself. The coordinates, the question id, the text and
 * any image paths go into one JSON object, which is stored as the string parameter info in
 * HttpManager.params. The request is then configured and sent through http. A 1000 reply calls the
 * no-argument success callback, codes 1102 and 1103 trigger app-wide actions, other codes show a
 * toast, and failures are handed to HttpManager.fail_.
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
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http
import org.json.JSONObject

internal class AddAnswerBlock(
    private val objectId: String,
    private val content: String,
    private val imgs: ArrayList<String>?,
    private val success: () -> Unit,
    private val finsh: () -> Unit
) : (Double, Double) -> Unit {
    override fun invoke(lat: Double, lng: Double) {
        val ohHttpParams: OhHttpParams = HttpManager.params
        val info = JsonObject()
        info.addProperty("longitude", lng)
        info.addProperty("latitude", lat)

        info.addProperty("questionObjectId", objectId)
        info.addProperty("content", content)
        // When imgs is null no photos key is sent at all, while an empty list sends an empty
        // photos array.
        if (imgs != null) {
            val jsonElements = JsonArray()
            for (index in 0 until imgs.size) {
                val jsonElement = JsonObject()
                // Kotlin's split with Strings is literal, so this splits on backslashes and
                // forward slashes. "C:\pics\a.jpg" and "/pics/a.jpg" both give "a.jpg". split
                // never returns an empty list, so the last index is always valid.
                val split = imgs[index].split("\\", "/")
                jsonElement.addProperty("name", split[split.size - 1])
                jsonElement.addProperty("fullUrl", imgs[index])
                // "${0}" yields the text "0", so every photo gets the same sort value whatever its
                // index.
                jsonElement.addProperty("sort", "${0}")
                jsonElements.add(jsonElement)
            }
            info.add("photos", jsonElements)
        }

        // The whole info object travels as one JSON string under a single parameter, not as
        // separate fields.
        ohHttpParams.put(
            "info",
            info.toString()
        )
        // Inside this block the request's own success, finsh and fail properties shadow this
        // class's fields, which is why the callbacks below are reached through
        // this@AddAnswerBlock.
        http {
            url = Api.ANSWER_ADD
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (mode.code == 1000) {
                        if (String::class.java === String::class.java) {
                            // getString throws when the reply has no data key. The outer catch
                            // then logs the reply and success is not called. The value read here
                            // is discarded.
                            JSONObject(result).getString("data") as String
                            this@AddAnswerBlock.success()
                        } else {
                            try {
                                GsonUtil.getGson()
                                    .fromJson(
                                        GsonUtil.getGson().toJson(mode.data),
                                        String::class.java
                                    ) as String
                                this@AddAnswerBlock.success()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                        }
                    } else {
                        when (mode.code) {
                            1102 -> {
                                if (ContextCompat.checkSelfPermission(
                                        MyApplication.context?.get()!!,
                                        Manifest.permission.READ_PHONE_STATE
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // The runnable is queued on the application's handler only if
                                    // READ_PHONE_STATE is granted. Otherwise code 1102 has no
                                    // effect.
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }

                            }
                            1103 -> {
                                // send the user back to login and drop the cached user
                                MyApplication.context!!.get()?.startActivity(
                                    Intent(
                                        MyApplication.context!!.get(),
                                        LoginActivity::class.java
                                    ).apply {
                                        // Android needs FLAG_ACTIVITY_NEW_TASK to start an
                                        // activity from a Context that is not an Activity.
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    })
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // Server messages over 200 characters give way to a fixed fallback
                                // text. For example, a 201-character message shows the fallback,
                                // while a 20-character message is shown verbatim.
                                if (mode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                            }
                        }

                    }
                } catch (e: Exception) {
                    // Any exception in parsing or handling ends here, including a null Context
                    // reached through !!. Only the raw reply is logged, and neither success nor a
                    // toast follows.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            finsh = this@AddAnswerBlock.finsh
            // Network or HTTP failures go to HttpManager.fail_ with their code, message and
            // throwable unchanged.
            fail = { i: Int, s: String?, th: Throwable? -> HttpManager.fail_(i, s, th) }
        }
    }
}
