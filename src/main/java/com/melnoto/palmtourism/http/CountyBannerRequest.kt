/*
 * Requests the site banner list by POST and hands the caller an ArrayList of CountyBannerBean.
 * invoke sets the URL, method, parameters and a success handler on the supplied HttpRequests. The
 * handler parses the body as BaseMode, and success requires both a non-null data field and code
 * 1000. Otherwise the code decides: 1102 may post GetResultsRunnable, 1103 sends the user to login
 * with a toast and clears the stored user, and other codes toast the message.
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
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.wj.ktutils.HttpRequests

/**
 * Stores the parameters and the list callback, which are applied once an HttpRequests object
 * invokes this instance.
 */
internal class CountyBannerRequest(private val ohHttpParams:OhHttpParams,private val success:(pair:ArrayList<CountyBannerBean>) -> Unit

) : (HttpRequests)->Unit {
	override fun invoke(http: HttpRequests) {
		http.apply {
			url = Api.SITE_BANNER_LIST
			requestType = HttpRequests.POST
			ohhttpparams = ohHttpParams
			// The result is cast to String before the try, so a cast failure escapes the catch.
			success = { result: Any?->
				result as String
				try {
					if(CountyBannerBean::class.java != String::class.java){
						val jsonObject = GsonUtil.getGson().fromJson(result, BaseMode::class.java)
						// With code 1000 but a null data field, control falls to the when and
						// reaches else, which toasts jsonObject.message.
						if (jsonObject.data != null && jsonObject.code == 1000) {
							// data is serialised back to JSON and expanded by
							// HttpManager.jsonToArrayList using the element class, since BaseMode
							// keeps it untyped.
							this@CountyBannerRequest.success(HttpManager.jsonToArrayList(GsonUtil.getGson().toJson(jsonObject.data).toString(),
								CountyBannerBean::class.java))

						}
						else{
							when(jsonObject.code){
								1102
								->{
									var context = MyApplication.context!!.get()
									// GetResultsRunnable is posted only when READ_PHONE_STATE is granted.
									if(ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_PHONE_STATE).equals(PackageManager.PERMISSION_GRANTED)){
										MyApplication.mHandler.post(GetResultsRunnable)
									}}
								1103 ->{ //重新登陆
									val intent = Intent(MyApplication.context!!.get(), LoginActivity::class.java)
									intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
									MyApplication.context!!.get()?.startActivity(intent)
									// The toast uses ?.let, so it is skipped when the referenced
									// context is gone, while the Intent above still uses get()
									// directly.
									MyApplication.context!!.get()?.let { ToastUtil.showTip(it,"登录过期，请重新登录") }
									Statices.userInfoMode = null
								}
								else ->{ //有错误
									// Messages over 200 characters show the fixed notice instead,
									// so a 201-character message is hidden and a 200-character one
									// is shown.
									if (jsonObject.message.length>200){
										ToastUtil.showTip(MyApplication.context!!.get(),"服务异常，请稍后再试。")
									}else{
										ToastUtil.showTip(MyApplication.context!!.get(),jsonObject.message)
									}
								}
							}
						}
					}
				} catch (e: Exception) {
					// Parse errors and exceptions from the success callback all end here, where
					// they are logged with the raw body.
					e.printStackTrace()
					AbLogUtil.e(" -----------", result.toString())
				}
			}
		}
	}
}
