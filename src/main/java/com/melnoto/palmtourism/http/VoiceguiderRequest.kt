/*
 * Builds and sends a paged POST request to Api.VOICEGUIDER for audio-guide items near a given
 * coordinate. It is typed as a (latitude, longitude) callback, so it can be handed straight to
 * whatever supplies a location. The constructor's filters and the area path from Statices go into
 * an "info" JSON string, and the paging goes into a separate "paging" string in
 * HttpManager.params. A reply with code 1000 and non-null data becomes a list of AudioListMode
 * passed to success; other codes retry, redirect to login or show a toast. finsh is handed to the
 * request, and transport failures go to HttpManager.fail_.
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
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.AudioListMode
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.google.gson.JsonObject
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

/**
 * Category, key and page are fixed per instance, so a new instance is needed to change them, while
 * one instance can be invoked again for a new location.
 */
class VoiceguiderRequest(private val foodTypeCode: String,
                         private val scenicObjectId: String?,
                         private val key: String,
                         private val page: Int,
                         private val success: (Any) -> Unit,
                         private val finsh: () -> Unit
) :
    (Double, Double) -> Unit {
    /**
     * The parameter order is latitude first, then longitude, matching the (Double, Double)
     * function type.
     */
    override fun invoke(latitude: Double, longitude: Double) {
        val ohHttpParams = HttpManager.params
        var jsonObject = JsonObject()
        jsonObject.addProperty("longitude", longitude)
        jsonObject.addProperty("latitude", latitude)
        jsonObject.addProperty("areaCodePath", Statices.areaCodePath)
        jsonObject.addProperty("categoryCodePath", foodTypeCode)
        // The id is added only when AbStrUtil does not treat its string form as empty, so an empty
        // id is left out of "info".
        if (!AbStrUtil.isEmpty(scenicObjectId.toString())) {
            jsonObject.addProperty("scenicObjectId", scenicObjectId)
        }
        jsonObject.addProperty("key", key)
        ohHttpParams.put("info", jsonObject.toString())
        // A fresh JsonObject holds the paging part, with the page as given and the size fixed at
        // 20 items.
        jsonObject = JsonObject()
        jsonObject.addProperty("page", page)
        jsonObject.addProperty("size", 20)
        ohHttpParams.put("paging", jsonObject.toString())
        http {
            url = Api.VOICEGUIDER
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = {
                try {
                    if (AudioListMode::class.java != String::class.java) {
                        // The body is first read as a BaseMode to get the code, message and data.
                        val mode = GsonUtil.getGson().fromJson(it as String, BaseMode::class.java)
                        // Both checks are needed: a 1000 reply with null data falls into the when
                        // below, where it matches neither numbered case and its message is shown
                        // as a toast.
                        if (mode.data != null && mode.code == 1000) {
                            // data is written back to JSON text so HttpManager.jsonToArrayList can
                            // parse it into AudioListMode elements.
                            val listMode =
                                HttpManager.jsonToArrayList(
                                    GsonUtil.getGson().toJson(mode.data).toString(),
                                    AudioListMode::class.java
                                )
                            this@VoiceguiderRequest.success(listMode)
                        } else {
                            when (mode.code) {
                                // fetch the result again once the phone-state permission is granted
                                1102 -> {
                                    // On 1102, nothing happens while READ_PHONE_STATE is still
                                    // denied; the retry is posted to MyApplication.mHandler only
                                    // once it is granted.
                                    if (ContextCompat.checkSelfPermission(
                                            MyApplication.context!!.get()!!,
                                            Manifest.permission.READ_PHONE_STATE
                                        )
                                        == PackageManager.PERMISSION_GRANTED
                                    )
                                        MyApplication.mHandler.post(GetResultsRunnable)
                                }

                                // login expired: open the login screen and clear the user
                                1103 -> {
                                    val intent =
                                        Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                    // NEW_TASK is needed because the activity is started from the
                                    // application's stored context, which may not be an Activity.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    MyApplication.context!!.get()?.startActivity(intent)
                                    MyApplication.context!!.get()?.let { context ->
                                        ToastUtil.showTip(context, "登录过期，请重新登录")
                                    }
                                    // The cached user info is cleared, so code that later reads
                                    // Statices.userInfoMode sees no logged-in user.
                                    Statices.userInfoMode = null
                                }

                                else -> {
                                    // Server messages over 200 characters are replaced with a
                                    // generic service-error toast; for example, a 250-character
                                    // message is never shown.
                                    if (mode.message.length > 200)
                                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                    else
                                        ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors are printed along with the raw body instead of reaching the
                    // caller, and success is not called.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", it as String)
                }

            }
            finsh = this@VoiceguiderRequest.finsh
            // Transport failures pass code, message and throwable unchanged to the shared
            // HttpManager.fail_ handler.
            fail = { code, msg, throwable ->
                HttpManager.fail_(code, msg, throwable)
            }
        }
    }

}
