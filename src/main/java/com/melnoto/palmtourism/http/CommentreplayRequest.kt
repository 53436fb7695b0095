/*
 * Builds a POST request to the comment-reply endpoint and hands the decoded ReplayComment to the
 * caller's callback. invoke writes the URL, method, parameters, a success handler and
 * HttpManager's failure handler onto the given HttpRequests. The success handler reads the body as
 * BaseMode and routes on its code: 1000 decodes data, 1102 may post GetResultRunnable, 1103 opens
 * login and clears the stored user, and every other code toasts the message.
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
import com.melnoto.palmtourism.data.mode.ReplayComment
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * Holds the request parameters and the callback until an HttpRequests instance invokes this
 * object.
 */
internal class CommentreplayRequest(private val ohHttpParams:OhHttpParams,private val success:(pair:ReplayComment)->Unit
) : (HttpRequests)->Unit {
	override fun invoke(http: HttpRequests) {
		http.apply {
			url = Api.COMMENTREPLAY
			requestType = HttpRequests.POST
			ohhttpparams = ohHttpParams
			// The cast to String sits outside the try, so a non-String result is not handled by
			// the catch below.
			success = { result: Any?->
				result as String
				try {
					// A body that is not valid JSON, or lacks the expected shape, is caught at the
					// outer level and logged with the raw result.
					val jsonObject = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
					when(jsonObject.code){
						1000 -> {
							try {
								// The untyped data field goes to JSON and back into ReplayComment;
								// on an exception, the raw result is printed and the callback is
								// skipped.
								this@CommentreplayRequest.success(
									if (ReplayComment::class.java != String::class.java) GsonUtil.getGson().fromJson(
										GsonUtil.getGson().toJson(jsonObject.data),ReplayComment::class.java
									)
									else ((JSONObject(result).getString("data")) as ReplayComment))
							} catch (e: Exception) {
								e.printStackTrace()
								println("$result ----------------------------")
							}
						}
						1102
						->{
							// context!! throws when the weak lookup yields null, and that
							// exception reaches the outer catch.
							var context = MyApplication.context!!.get()
							// GetResultRunnable is posted to the main handler only when READ_PHONE_STATE
							// is granted.
							if(ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_STATE).equals(PackageManager.PERMISSION_GRANTED)){
								MyApplication.mHandler.post(GetResultRunnable)
							}
						}
						1103->{
							// The login screen starts in a new task because the application
							// context is used, and the cached user info is then set to null.
							val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
							intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
							MyApplication.context!!.get()?.startActivity(intent)
							Statices.userInfoMode = null
						}
						else ->{ //有错误
							// The 200-character limit picks the generic notice: a 300-character
							// message is replaced, while a short one is shown verbatim.
							if (jsonObject.message.length>200){
								ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。")
							}else{
								ToastUtil.showTip(MyApplication.context!!.get(),jsonObject.message)
							}
						}
					}
				} catch (e: Exception) {
					e.printStackTrace()
					AbLogUtil.e(" -----------", result.toString())
				}
			}
			// Failures use the shared HttpManager.fail_ handler rather than anything specific to
			// this request.
			fail = HttpManager::fail_
		}
	}
}
