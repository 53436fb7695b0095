/*
 * Configures an HttpRequests instance for a POST to Api.INDEX_JQLLPH, using the parameters from
 * HttpManager.params with a count of 5 added. For a response with code 1000, the data part is
 * written back to JSON and parsed into an IndexScenicPersonBean. That bean goes to the success
 * callback given to the constructor. Other codes get the same handling as the other requests in
 * this package: 1102 posts GetResultRunnable when READ_PHONE_STATE is granted, 1103 opens
 * LoginActivity and clears Statices.userInfoMode, and the rest are shown as a toast. Failures
 * reported by HttpRequests go to IndexJqllphFail.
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
import com.melnoto.palmtourism.data.mode.index.scenic.IndexScenicPersonBean
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

class IndexJqllphRequest(
    private val success: (scenicListDatas: IndexScenicPersonBean) -> Unit
) : (HttpRequests) -> Unit {

    override fun invoke(httpRequests: HttpRequests) {
        httpRequests.run {
            url = Api.INDEX_JQLLPH
            requestType = HttpRequests.POST
            ohhttpparams = HttpManager.params
            // count is written after the assignment, into the object ohhttpparams now refers to,
            // so it is sent along with whatever HttpManager.params already contained.
            ohhttpparams!!.put("count", "5")
            success = fun(response: Any) {
                val result = response as String
                try {

                    val baseMode: BaseMode = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
                    // Success is decided by code 1000 alone.
                    if (baseMode.code == 1000) {//请求成功
                        if (IndexScenicPersonBean::class.java == String::class.java) {
                            val code = JSONObject(result).getString("data")
                            //无固定格式的数据处理
                            this@IndexJqllphRequest.success((code ?: "") as IndexScenicPersonBean)
                            return
                        } else {
                            // 有固定格式的数据处理
                            try {
                                // baseMode.data is serialized back to JSON and read again as
                                // IndexScenicPersonBean, so the bean is built from the data part
                                // only.
                                val scenicListDatas =
                                    GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(baseMode.data), IndexScenicPersonBean::class.java)
                                this@IndexJqllphRequest.success(scenicListDatas)
                            } catch (e: Exception) {
                                // A mapping failure stops here. It is printed to standard output
                                // with the raw response and never reaches the outer catch, so
                                // neither the success callback nor any toast follows.
                                e.printStackTrace()
                                System.out.println(result + " ----------------------------")
                            }
                        }
                    }else{
                        when (baseMode.code) {
                            1102 -> {
                                // If the context or its referent is null, the !! throws and the
                                // outer catch logs it, so GetResultRunnable is not posted.
                                val contexts = MyApplication.context!!.get()!!
                                if (ContextCompat.checkSelfPermission(
                                        contexts,
                                        Manifest.permission.READ_PHONE_STATE
                                    )
                                    == PackageManager.PERMISSION_GRANTED
                                ) {
                                    MyApplication.mHandler.post(GetResultRunnable)
                                }
                            }
                            1103 -> {
                                // 跳转登录页
                                val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
                                // NEW_TASK lets startActivity run on a context that may not be an
                                // Activity.
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                MyApplication.context!!.get()?.startActivity(intent)
                                // This branch starts LoginActivity and clears the stored user
                                // without showing any toast.
                                Statices.userInfoMode = null
                            }
                            else -> {
                                // A message over 200 characters, say 250, is replaced by a fixed
                                // notice; one of 200 or fewer is shown as sent.
                                if (baseMode.message.length > 200) {
                                    ToastUtil.showTip(MyApplication.context!!.get(), "服务异常，请稍后再试。")
                                    return
                                }
                                ToastUtil.showTip(MyApplication.context!!.get(), baseMode.message)
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Errors from parsing BaseMode or from the !! checks end here and are only
                    // logged together with the raw text.
                    e.printStackTrace()
                    AbLogUtil.e(" -----------", result)
                }
            }
            // Failures reported by HttpRequests go to IndexJqllphFail, which passes them on to
            // HttpManager.fail_.
            fail = IndexJqllphFail
        }
    }
}
