/*
 * Handles the server reply to a file upload by parsing the reply String as BaseMode. On code 1000
 * it decodes the data field as FileVoiceMode, closes the loading dialog and puts fresh params,
 * with an info JSON describing the upload, into the outer setup's shared ObjectRef. It then starts
 * a follow-up request through http with HttpManagerYyts. Codes 1102 and 1103 and any other code
 * each get their own handling, and parse errors are caught and logged with the raw content.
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
import com.melnoto.palmtourism.data.mode.FileVoiceMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.google.gson.JsonObject
import com.wj.ktutils.http
import org.json.JSONObject

class YytsUploadSuccess internal constructor(internal val outer: YytsHttpFileSetup) : (Any) -> Unit {
  override fun invoke(content: Any) {
    // The cast sits outside the try, so a non-String payload is not caught by this handler.
    val content = content as String
    try {
      val baseMode = GsonUtil.getGson().fromJson(content, BaseMode::class.java)
      if (baseMode.code == 1000) {
        // the upload result is read as a plain String before being parsed
        if (String::class.java == String::class.java) {
          // getString throws when the data key is missing, and the outer catch then logs the
          // content.
          val json = JSONObject(content).getString("data")
          val voiceMode1 = GsonUtil.gson2Object(if (json != null) json else "", FileVoiceMode::class.java)
          ViewControl.loadingDialog?.cancel()
          // Replacing the ObjectRef element gives the follow-up request fresh params instead of
          // the upload's, and info is added to them below.
          outer.ohHttpParams.element = HttpManager.getParams()
          val jsonObject = JsonObject()
          // name uses whole seconds, e.g. 1700000000123 ms divided by 1000 gives 1700000000.mp3.
          jsonObject.addProperty("name", "${System.currentTimeMillis() / 1000}.mp3")
          jsonObject.addProperty("fullUrl", voiceMode1.fullUrl)
          // timeLength is the time given to YytsHttpFileSetup, not a value from the reply.
          jsonObject.addProperty("timeLength", outer.time)
          jsonObject.addProperty("extension", voiceMode1.extension)
          outer.ohHttpParams.element.put("info", jsonObject.toString())
          // HttpManagerYyts receives the decoded mode and this callback, through which it can
          // reach outer.
          http(HttpManagerYyts(voiceMode1, this@YytsUploadSuccess))
        } else {
          try {
            val data = GsonUtil.getGson().toJson(baseMode.data)
            val json = GsonUtil.getGson().fromJson(data, String::class.java)
            val mode = GsonUtil.gson2Object(json, FileVoiceMode::class.java)
            ViewControl.loadingDialog?.cancel()
            outer.ohHttpParams.element = HttpManager.getParams()
            val jsonObject = JsonObject()
            jsonObject.addProperty("name", "${System.currentTimeMillis() / 1000}.mp3")
            jsonObject.addProperty("fullUrl", mode.fullUrl)
            jsonObject.addProperty("timeLength", outer.time)
            jsonObject.addProperty("extension", mode.extension)
            outer.ohHttpParams.element.put("info", jsonObject.toString())
            http(HttpManagerYytsFromData(mode, this@YytsUploadSuccess))
          } catch (e: Exception) {
            e.printStackTrace()
            println("$content ----------------------------")
          }

        }
      } else {
        when (baseMode.code) {
          // GetResultRunnable is posted on MyApplication.mHandler only when READ_PHONE_STATE is
          // granted; otherwise code 1102 does nothing.
          1102 ->
            if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
              == PackageManager.PERMISSION_GRANTED)
              MyApplication.mHandler.post(GetResultRunnable)
          // FLAG_ACTIVITY_NEW_TASK is needed because the application context is not an Activity;
          // the stored user is cleared after the login screen is started.
          1103 -> {
            val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            MyApplication.context!!.get()?.startActivity(intent)
            Statices.userInfoMode = null
          }
          else -> if (baseMode.message.length > 200) {
            ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
          } else {
            ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
          }
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      AbLogUtil.e(" -----------", content)
    }
  }
}
