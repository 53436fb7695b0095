/*
 * Configures the detail request as a GET to Api.LEISUREDETAIL, with the parameters appended to the
 * URL, and attaches the success and failure handlers.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

internal class LeisureDetailRequestBuilder(val builder: LeisureDetailBuilder,
                                           val ohHttpParams: OhHttpParams) :Function1<HttpRequests,Unit>{
    override fun invoke(request: HttpRequests) {
        request.url = Api.LEISUREDETAIL+ohHttpParams.paramString
        request.requestType= HttpRequests.GET
        // Passes itself so the handler can reach builder.success_.
        request.success = LeisureDetailSuccessHandler(this)
        request.fail = LeisureDetailFailHandler
    }
}
