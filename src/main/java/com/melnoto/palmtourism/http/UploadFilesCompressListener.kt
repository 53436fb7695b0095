/*
 * Uploads compressed images one per request and chains them into a batch. When a compressed file
 * arrives, onSuccess posts it with the user's token and reads the server code. On success it
 * appends the returned fullUrl to the shared HttpManager.upLoadFiles list and drops the head of
 * files. It then either hands the collected URLs to success_ or starts the next upload through
 * HttpManager.uploadfiles. The shared list is cleared when a batch completes, when a non-1000 code
 * arrives or when the request fails.
 */
package com.melnoto.palmtourism.http

import android.Manifest
import android.content.Context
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
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.HttpFile
import com.wj.ktutils.httpfile
import org.json.JSONObject
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * The first element of files is removed after each successful upload, so the list shrinks to empty
 * as the batch finishes.
 */
internal class UploadFilesCompressListener(private val files:ArrayList<File>
                                           , private val success_:(Any) -> Unit
                                           , private val context: Context
                                           , private val fail_:() -> Unit) :OnCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(file: File) {
        val params= HttpManager.params
        // The token is written into the shared HttpManager.params object, and the !! throws if no
        // user is logged in.
        params.put("token", Statices.userInfoMode!!.token)
        httpfile {
            this.url=Api.UPLOADFILES
            this.requestType=HttpFile.UPLOAD
            this.ohhttpparams=params
            this.upFile= arrayListOf(file)
            this.success= success@{ resultObj ->
                run {
                    val result = resultObj as String
                    val mode: BaseMode
                    try {
                        mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                        // A refused file ends the batch, so its URLs must not reach the next one.
                        if (mode.code != 1000) HttpManager.upLoadFiles.clear()
                        // Only code 1000 reaches the data parsing below; every other branch
                        // returns early and leaves files untouched.
                        when (mode.code) {
                            1000 -> {
                            }

                            1103 -> {
                                // Code 1103 opens LoginActivity from the application context,
                                // which needs FLAG_ACTIVITY_NEW_TASK, and drops the stored user
                                // info.
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                Statices.userInfoMode = null
                                return@success
                            }

                            1102 -> {
                                // GetResultRunnable is posted to the main handler only when
                                // READ_PHONE_STATE is granted; otherwise the response is dropped
                                // without feedback.
                                if (ContextCompat.checkSelfPermission(MyApplication.context!!.get()!!, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                                return@success
                            }

                            else -> {
                                // Messages longer than 200 characters are replaced by a fixed
                                // toast, so a 500-character error body never reaches the user.
                                if (mode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                } else {
                                    ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                                }
                                return@success
                            }
                        }
                        // The result is read as a String, so the "data" field is parsed directly
                        if (String::class.java == String::class.java) {
                            val data = JSONObject(result).getString("data")
                            val back = data ?: ""
                            ViewControl.loadingDialog?.cancel()
                            // The data value is parsed again as a JSON object to read fullUrl.
                            HttpManager.upLoadFiles.add(JSONObject(back).getString("fullUrl"))
                            files.removeAt(0)
                            // Example: with three files, the first two successes leave a non-empty
                            // list and chain another upload. The third leaves zero, so success_
                            // receives all three URLs and the shared list is cleared.
                            if (files.size == 0) {
                                success_.invoke(HttpManager.upLoadFiles)
                                HttpManager.upLoadFiles.clear()
                            } else {
                                // The chained call passes a new fail callback that toasts and
                                // cancels the loading dialog, in place of fail_.
                                HttpManager.uploadfiles(context, files, success_,
                                        {
                                            ToastUtil.showTip(context, "上传图片错误")
                                            ViewControl.loadingDialog?.cancel()
                                        })
                            }
                        } else {
                            try {
                                val back = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(mode.data), String::class.java)
                                ViewControl.loadingDialog?.cancel()
                                HttpManager.upLoadFiles.add(JSONObject(back).getString("fullUrl"))
                                files.removeAt(0)
                                if (files.size == 0) {
                                    success_.invoke(HttpManager.upLoadFiles)
                                    HttpManager.upLoadFiles.clear()
                                } else {
                                    HttpManager.uploadfiles(context, files, success_,
                                            {
                                                ToastUtil.showTip(context, "上传图片错误")
                                                ViewControl.loadingDialog?.cancel()
                                            })
                                }

                            } catch (e: java.lang.Exception) {
                                try {
                                    e.printStackTrace()
                                    println("$result ----------------------------")

                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                    AbLogUtil.e(" -----------", result)
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        // A malformed response is only logged with its raw body, and neither
                        // success_ nor fail_ is called.
                        e.printStackTrace()
                        AbLogUtil.e(" -----------", result)
                    }
            }

            }
            // A transport failure discards the URLs already gathered, closes the wait dialog and
            // reports through fail_.
            this.fail={ code, message->
                HttpManager.upLoadFiles.clear()
                ViewControl.witeDialog?.cancel()
                ToastUtil.showTip(context,"上传失败，请重试")
                fail_.invoke()
            }
        }
    }

    override fun onError(e: Throwable) {
    }
}
