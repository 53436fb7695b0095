package com.melnoto.palmtourism.http

import com.abase.util.ToastUtil
import com.abase.util.WjSharedPreferences
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.ServerUrlMode
import com.melnoto.palmtourism.mvvm.base.BaseUrl
import com.google.gson.Gson
import com.wj.ktutils.HttpRequests

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

internal class GetServerUrlConfig(private val success: () -> Unit, private val error: () -> Unit) : (HttpRequests) -> Unit {

    override fun invoke(http: HttpRequests) {
        http.url = Api.BASE_URL
        http.requestType = HttpRequests.GET
        http.success = {
            val serverUrl = Gson().fromJson<ServerUrlMode>(it as String, ServerUrlMode::class.java)
            if (serverUrl.code == 1000) {
                var url = ""
                if (serverUrl.ssl) {
                    url += "https://"
                } else {
                    url += "http://"
                }
                url += serverUrl.host
                url += ":"
                url += if (serverUrl.ssl) {
                    serverUrl.sslPort
                } else {
                    serverUrl.port
                }
                // Saving the URL is what lets a later non-1000 reply reuse it in the fallback
                // branch.
                WjSharedPreferences.init(MyApplication.context!!.get()).setValues("HEADER", url)
                Api.HEADER = url
                BaseUrl.BASE_URL = url
                RetrofitUrlManager.getInstance().putDomain("host",
                        url)
                success.invoke()
            } else {
                val configHeader = WjSharedPreferences.init(MyApplication.context!!.get()).getValues("HEADER", "") as String
                if (configHeader.isNotEmpty()) {
                    // The fallback updates Api.HEADER and the Retrofit domain but does not assign
                    // BaseUrl.BASE_URL.
                    Api.HEADER = WjSharedPreferences.init(MyApplication.context!!.get()).getValues("HEADER", "") as String
                    RetrofitUrlManager.getInstance().putDomain("host",
                            configHeader)
                    success.invoke()
                } else {
                    // Without a saved address the server's message is shown and error runs, so
                    // each reply ends in exactly one of success or error.
                    ToastUtil.showTip(MyApplication.context!!.get()!!, serverUrl.message)
                    error()
                }
            }
        }
        // Transport failures are reported through HttpManager.fail_ and then end in error, without
        // trying the saved address.
        http.fail = { code, message, throwable ->
            HttpManager.fail_(code, message, throwable)
            error()
        }
    }
}
