/*
 * Adds an auth code and a stored access key as query parameters to each request passing through an
 * OkHttp chain. An optional RequestHandler can rewrite the request before this happens and replace
 * the response afterwards. onBeforeRequest runs first, so the parameters are appended to whatever
 * request it returns. A non-null result from onAfterRequest replaces the network response.
 */
package melnoto.cd.network

import com.abase.util.WjSharedPreferences
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.statices.XmlKeys
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetInterceptor(private val handler: RequestHandler?) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()//请求
        if (handler != null) request = handler.onBeforeRequest(request, chain)
        val builder = request.newBuilder()
        // The access key is read from shared preferences on every request. MyApplication.context
        // must already be set, or the !! throws before the request is sent.
        val build = request.url().newBuilder()
                .addQueryParameter("authCode", "YOUR_AUTH_CODE")
                .addQueryParameter("access_key", WjSharedPreferences.init(MyApplication.context!!.get()).getValues(XmlKeys.ACCESS_KEY, null) as String?)

        val resopnse = chain.proceed(builder.url(build.build()).build())

        var response: Response? = null
        if (handler != null) response = handler.onAfterRequest(resopnse, chain)
        return response ?: resopnse
    }

    // Picks the auth code for the service named in the URL
    private fun getAuthCode(url: HttpUrl): String {
        val urlStr = url.url().toString()
        // The first service name that matches decides the code, and getCategoryAllPaging is only
        // checked inside productService. A URL that matches no service name gets an empty string.
        if (urlStr.contains("productService")) {
            return if (urlStr.contains("getCategoryAllPaging")) {
                "YOUR_PRODUCT_CATEGORY_AUTH_CODE"
            } else {
                "YOUR_PRODUCT_AUTH_CODE"
            }
        }

        if (urlStr.contains("saleService")) return "YOUR_SALE_AUTH_CODE"
        if (urlStr.contains("memberService")) return "YOUR_MEMBER_AUTH_CODE"
        if (urlStr.contains("orderService")) return "YOUR_ORDER_AUTH_CODE"
        return if (urlStr.contains("express")) "YOUR_EXPRESS_AUTH_CODE" else ""
    }
}
