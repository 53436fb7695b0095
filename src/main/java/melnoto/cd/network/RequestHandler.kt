package melnoto.cd.network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Hook around every Retrofit request: may replace the request before it is sent and the response after. */
interface RequestHandler {
    fun onBeforeRequest(request: Request, chain: Interceptor.Chain): Request
    fun onAfterRequest(response: Response, chain: Interceptor.Chain): Response?
}
