/*
 * Configures a POST request to Api.YYTSLB with the given params and turns the reply into a
 * TsyyMode for the caller's success callback. The reply String is parsed as BaseMode. On code 1000
 * its data is re-serialized and decoded as TsyyMode. Other codes get the same 1102, 1103 and tip
 * handling as the upload reply, and transport failures go to YytslbFail.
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
import com.melnoto.palmtourism.data.mode.TsyyMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

class YytslbRequestSetup internal constructor(private val ohHttpParams: OhHttpParams, private val success: (mode: TsyyMode) -> Unit) : (HttpRequests) -> Unit {

  override fun invoke(httpRequest: HttpRequests) {
    httpRequest.url = Api.YYTSLB
    httpRequest.requestType = HttpRequests.POST
    httpRequest.ohhttpparams = ohHttpParams

    httpRequest.success = fun(content: Any) {
      val content = content as String
      try {
        val baseMode = GsonUtil.getGson().fromJson(content, BaseMode::class.java)
        if (baseMode.code == 1000) {
          if (TsyyMode::class.java == String::class.java) {
            val data = JSONObject(content).getString("data")
            val mode = (if (data != null) data else "") as TsyyMode
            success(mode)
          } else {
            try {
              // Round-tripping data through Gson JSON lets it be re-read as TsyyMode, whatever
              // type BaseMode gave it.
              val data = GsonUtil.getGson().toJson(baseMode.data)
              val mode = GsonUtil.getGson().fromJson(data, TsyyMode::class.java)
              // success is called only on code 1000 with a decoded mode, so error codes and parse
              // failures never reach it.
              success(mode)
            } catch (e: Exception) {
              e.printStackTrace()
              println("$content ----------------------------")
            }

          }
        } else {
          // 1102 posts GetResultRunnable if READ_PHONE_STATE is granted. 1103 opens LoginActivity
          // as a new task and clears the stored user. Any other code shows its message, or a fixed
          // text when the message exceeds 200 characters.
          when (baseMode.code) {
            1102 ->
              if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED)
                MyApplication.mHandler.post(GetResultRunnable)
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

    // Transport failures are forwarded unchanged to HttpManager.fail_.
    httpRequest.fail = YytslbFail
  }
}
