/*
 * Sets up a POST to Api.JQDLADD with the given parameters; the reply body is never read, so
 * success fires on any reply the library reports as successful, whatever code it carries.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

/**
 * A successful response calls success; failures are reported through HttpManager.fail_.
 */
class JqdladdRequest(val ohHttpParams: OhHttpParams, val success: () -> Unit
                     ):(HttpRequests)->kotlin.Unit{
    override fun invoke(http: HttpRequests) {
        http.url = "${Api.JQDLADD}"
        http.requestType = HttpRequests.POST
        http.ohhttpparams = ohHttpParams
        http.success = {
            success()
        }
        http.fail = {code: Int, msg: String?, e: Throwable? ->
            HttpManager.fail_(code,msg,e)
        }
    }
}
