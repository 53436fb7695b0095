/*
 * Configures a POST to the room-type endpoint and decodes its reply into RoomListMode for the
 * success_ callback of the RoomListLocationHandler that created it. A reply is first read as the
 * BaseMode envelope. Code 1000 maps data to RoomListMode; other codes get the shared handling of
 * 1102, 1103 and server messages. No failure callback reaches the caller: if the code is not 1000,
 * if the mapping throws, or if the JSON is malformed, success_ is simply never called.
 */
package com.melnoto.palmtourism.http

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.abase.okhttp.OhHttpParams
import com.abase.util.AbLogUtil
import com.abase.util.GsonUtil
import com.abase.util.ToastUtil
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.BaseMode
import com.melnoto.palmtourism.data.mode.RoomListMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class RoomListRequest(
    val outer: RoomListLocationHandler, val ohHttpParams: OhHttpParams
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.apply {
            url = Api.ROOMTYPE
            requestType = HttpRequests.POST
            // Unlike the GET requests, the parameters go in the POST body, so the URL stays bare.
            ohhttpparams = ohHttpParams
            success = {
                val result = it as String
                try {
                    val t = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    if (t.code==1000) {
                        if (RoomListMode::class.java == String::class.java) {
                            outer.success_((JSONObject(result).getString("data") ?: "") as RoomListMode)
                        } else {
                            try {
                                // data is turned back into JSON and parsed as RoomListMode,
                                // because the envelope holds it untyped.
                                outer.success_(
                                    GsonUtil.getGson().fromJson(
                                        GsonUtil.getGson().toJson(t.data),
                                        RoomListMode::class.java
                                    )
                                )
                            } catch (e: Exception) {
                                // A mapping failure, or an exception thrown by success_ itself, is
                                // only logged here.
                                e.printStackTrace()
                                println("$result ----------------------------")
                            }
                        }
                    } else when (t.code) {
                        // With READ_PHONE_STATE not granted, code 1102 is dropped without any
                        // visible effect.
                        1102 -> {
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    android.Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                MyApplication.mHandler.post(GetResultRunnable)
                            }
                        }
                        // Code 1103 opens LoginActivity in a new task and then clears the cached
                        // user info.
                        1103 -> {
                            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            MyApplication.context!!.get()?.startActivity(intent)
                            Statices.userInfoMode = null
                        }
                        else -> {
                            // Messages longer than 200 characters are swapped for the fixed text;
                            // shorter ones are shown as the server sent them.
                            if (t.message.length > 200) {
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            } else {
                                ToastUtil.showTip(MyApplication.context!!.get(), t.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // This also catches a null context from the !! calls, so that case ends
                    // silently too.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // Transport failures go to the shared HttpManager.fail_ rather than to anything this
            // class holds.
            fail = HttpManager::fail_
        }

    }
}
