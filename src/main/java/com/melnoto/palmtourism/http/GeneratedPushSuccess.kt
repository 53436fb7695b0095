/*
 * Decodes the push response text and acts on the server code. The text is read as BaseMode. Code
 * 1000 turns data into GeneratedMode and delivers it to the request's success callback via the
 * setup. Code 1103 starts the login activity in a new task and drops the stored user. Code 1102
 * posts GetResultRunnable to the main handler if phone-state permission is granted. Other codes
 * show the message as a toast.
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
import com.melnoto.palmtourism.data.mode.GeneratedMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import org.json.JSONObject

public class GeneratedPushSuccess(private val setup: GeneratedPushHttpSetup):(Any)->Unit {
   override fun invoke(data: Any) {
      // Only String responses are accepted; the cast runs before the try, so a wrong type escapes
      // it.
      val result = data as String

      var baseMode: BaseMode

      try {
            baseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
         if (baseMode?.code==1000) {
            if (String::class.java != GeneratedMode::class.java) {
               try {
                     // Data is re-serialised so Gson can rebuild it as GeneratedMode. Errors from
                     // that mapping or from the success callback are printed and dropped.
                     val mode =  GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode?.data), GeneratedMode::class.java)
                  setup.request.success(mode)
               } catch (e: Exception) {
                  e.printStackTrace()
                  System.out.println("$result ----------------------------")
               }
            } else {
               val data = JSONObject(result).getString("data")
               setup.request.success((data ?: "") as GeneratedMode)
            }
         } else {
                  when (baseMode!!.code) {
                     1103 -> {
                        val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        MyApplication.context!!.get()?.startActivity(intent)
                        Statices.userInfoMode = null
                     }
                     1102 -> {
                        if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            MyApplication.mHandler.post(GetResultRunnable)
                        }
                     }
                  else -> {
                     // Messages over 200 characters become a generic service-error tip; shorter
                     // ones are shown as sent.
                     if (baseMode.message.length > 200) {
                        ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                     } else {
                        ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                     }
                  }
               }
         }
      } catch (e: Exception) {
         // Any parse failure is logged with the raw response and otherwise ignored, so success is
         // not called.
         e.printStackTrace()
         AbLogUtil.e(" -----------", result)

      }

   }
}
