/*
 * Fills a supplied HttpRequests as a POST of the given params to Api.AUDIOCOUNT; the response is
 * ignored and failures go to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

class AudioCountRequest(private val ohHttpParams: OhHttpParams) :
    (HttpRequests) -> Unit {
    override fun invoke(httpRequests: HttpRequests) {
        httpRequests.apply {
            url = Api.AUDIOCOUNT
            ohhttpparams = ohHttpParams
            requestType = HttpRequests.POST
            success = {}
            fail = { code, message, exception ->
                HttpManager.fail_(code, message, exception)
            }
        }

    }

}
