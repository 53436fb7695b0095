/*
 * Posts the shared default parameters from HttpManager.getParams() to Api.MARKETCHECK and delivers
 * a CheckMarketModel to the caller. invoke sets URL, POST method, parameters and the success
 * handler on the given HttpRequests. That handler parses the reply into BaseMode. On code 1000 it
 * converts mode.data into CheckMarketModel for success, while 1102, 1103 and other codes are
 * handled by permission-gated posting, a login redirect or a toast.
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
import com.melnoto.palmtourism.data.mode.user.CheckMarketModel
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests
import org.json.JSONObject

/**
 * Only a success callback is taken, because the parameters come from HttpManager rather than the
 * caller.
 */
class CheckMarketRequest (
    private val success: (Any) -> Unit
) : (HttpRequests) -> Unit {
    override fun invoke(http: HttpRequests) {
        http.url = Api.MARKETCHECK
        http.requestType = HttpRequests.POST
        // Every call sends the same HttpManager-provided parameters, since no request-specific
        // values are added.
        http.ohhttpparams = HttpManager.getParams()
        http.success = {
            // 普通的数据请求成功以字符串形式进行回调
            val result = it as String
            HttpManager.run {
                try {
                    val mode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    when (mode.code) {
                        1000 -> {
                            if (CheckMarketModel::class.java != String::class.java) {
                                try {
                                    // mode.data was parsed as an untyped value, so it is written
                                    // back to JSON and read again as CheckMarketModel to get a
                                    // typed object.
                                    success.invoke(
                                        GsonUtil.getGson().fromJson(
                                            GsonUtil.getGson().toJson(mode.data),
                                            CheckMarketModel::class.java
                                        )
                                    )
                                } catch (e: Exception) {
                                    // A reply whose data does not fit CheckMarketModel is printed
                                    // with its stack trace here, and success is not called.
                                    e.printStackTrace()
                                    System.out.println("$result ----------------------------")

                                }
                            } else {
                                success.invoke((JSONObject(result).getString("data") ?: "") as CheckMarketModel)
                            }
                        }
                        1102 -> {
                            if (ContextCompat.checkSelfPermission(
                                    MyApplication.context!!.get()!!,
                                    Manifest.permission.READ_PHONE_STATE
                                ) == PackageManager.PERMISSION_GRANTED
                            )
                                // Code 1102 posts GetResultRunnable only while
                                // READ_PHONE_STATE is granted.
                                MyApplication.mHandler.post(GetResultRunnable)

                        }
                        1103 -> {
                            //跳转到登录页面
                            run {
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // Starting from the application context requires NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApplication.context!!.get()?.startActivity(intent)
                                // The cached user is cleared so that later code treats the session
                                // as logged out.
                                Statices.userInfoMode = null
                            }
                        }
                        else -> {
                            // A message longer than 200 characters shows the fixed generic tip,
                            // and shorter ones are shown verbatim.
                            if (mode.message.length > 200)
                                ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                            else
                                ToastUtil.showTip(MyApplication.context!!.get(), mode.message)
                        }
                    }
                } catch (e: Exception) {
                    // Invalid JSON or a null application context lands here, and the raw reply is
                    // logged without a callback or toast.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
        }
    }
}
