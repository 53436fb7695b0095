/*
 * registerProvider sets the timeout and request handler that later getRetrofit calls read; without
 * it they fall back to 10 seconds and a NetInterceptor given null. Each getRetrofit call builds a
 * new OkHttp client.
 */
package melnoto.cd.network

import com.melnoto.palmtourism.http.Api
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import melnoto.cd.network.factory.CustomGsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit instances. Services carry "Domain-name: host", which RetrofitUrlManager points at
 * the server address the app looked up (Api.HEADER).
 */
object NetMgr {
    private var provider: BaseNetProvider? = null

    fun registerProvider(provider: BaseNetProvider) {
        this.provider = provider
    }

    fun getRetrofit(baseUrl: String): Retrofit {
        val secs = provider?.timeoutSeconds ?: 10
        // RetrofitUrlManager wraps the builder so it can swap the host of requests that carry its
        // header.
        val client = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            .connectTimeout(secs, TimeUnit.SECONDS)
            .readTimeout(secs, TimeUnit.SECONDS)
            .writeTimeout(secs, TimeUnit.SECONDS)
            .addInterceptor(NetInterceptor(provider?.handler))
            .build()
        // Retrofit requires a base URL ending in '/', hence the slash added to Api.HEADER.
        return Retrofit.Builder().baseUrl(if (Api.HEADER.isEmpty()) baseUrl else Api.HEADER + "/").client(client)
            .addConverterFactory(CustomGsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
