/*
 * Configures a POST request to the comment-list endpoint and turns its JSON reply into a
 * CommentMode for the caller. invoke receives an HttpRequests object and sets the URL, parameters,
 * success, finish and failure handlers on it. The success handler parses the body as BaseMode and
 * branches on its code: 1000 decodes the data field and calls the success callback, 1102 and 1103
 * act on app-wide state through MyApplication, and any other code shows the server message as a
 * toast.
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
import com.melnoto.palmtourism.data.mode.CommentMode
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

import org.json.JSONObject

/**
 * Used as a function value: it holds the parameters and callbacks, then applies them to whichever
 * HttpRequests instance invokes it.
 */
internal class CommentlistRequest(private val ohHttpParams:OhHttpParams,private val success:(pair:CommentMode)->Unit,private val finsh:()->Unit
) : (HttpRequests)->Unit {
	override fun invoke(http: HttpRequests) {
		http.apply {
			url = Api.COMMENTLIST
			ohhttpparams = ohHttpParams
			requestType = HttpRequests.POST
			// The result must be a String; the cast runs before the try, so a mismatch is not
			// caught here.
			success = { result: Any?->
				result as String
				try {
					// BaseMode exposes code, message and data without knowing the payload type;
					// malformed JSON lands in the outer catch and is only logged.
					val jsonObject = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
					when(jsonObject.code){
						1000 -> {
							try {
								// data is held untyped, so it is serialised back to JSON and
								// parsed as CommentMode; if parsing fails, the error is printed
								// and success is not called.
								this@CommentlistRequest.success(
									if (CommentMode::class.java != String::class.java) GsonUtil.getGson().fromJson(
										GsonUtil.getGson().toJson(jsonObject.data),CommentMode::class.java
									)
									else ((JSONObject(result).getString("data")) as CommentMode))
							} catch (e: Exception) {
								e.printStackTrace()
								println("$result ----------------------------")
							}
						}
						1102
						->{
							// Both !! operators throw if MyApplication.context is null or its
							// get() returns null, and the outer catch then logs the error.
							var context = MyApplication.context!!.get()
							if(ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_STATE).equals(PackageManager.PERMISSION_GRANTED)){
								MyApplication.mHandler.post(GetResultRunnable)
							}
						}
						1103->{
							// FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity
							// context; the stored user info is cleared after the login screen is
							// launched.
							val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
							intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
							MyApplication.context!!.get()?.startActivity(intent)
							Statices.userInfoMode = null
						}
						else ->{ //有错误
							// A 250-character server message is replaced by the fixed notice,
							// while a 40-character one is shown as is.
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
			// The finish callback is passed through unchanged, and failures go to the shared
			// HttpManager.fail_.
			finsh = this@CommentlistRequest.finsh
			fail = HttpManager::fail_
		}
	}
}
