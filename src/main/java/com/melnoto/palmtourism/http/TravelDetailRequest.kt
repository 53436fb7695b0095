package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

/**
 * Sends a POST to the travel agency detail endpoint; TravelDetailResultHandler parses the response.
 */
class TravelDetailRequest (
        private val parent: TravelDetailParams,
        val ohHttpParams:OhHttpParams) :( HttpRequests) -> Unit {
    override fun invoke(request: HttpRequests) {
        request.run {
            this.url=Api.TRAVELAGENCY_DETAIL
            this.requestType=HttpRequests.POST
            this.ohhttpparams=ohHttpParams
            this.success =TravelDetailResultHandler(parent.success)
            // The caller's finish callback comes from the params object.
            this.finsh=parent.finish
            // A failed request is told to the user, as the other requests do.
            this.fail = { i: Int, s: String?, th: Throwable? -> HttpManager.fail_(i, s, th) }
        }
    }
}
