/*
 * Configures an HttpRequests as a POST to Api.HOTEDETAIL with params prepared by
 * HotedetailLocation, wrapping that location's success callback in HotelDetailSuccess and sending
 * failures to HotelDetailFail.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

internal class HotedetailRequest(val location: HotedetailLocation, private val ohHttpParams: OhHttpParams) : (HttpRequests) -> Unit {
    override fun invoke(request: HttpRequests) {
        request.apply {
            url = Api.HOTEDETAIL
            requestType = HttpRequests.POST
            ohhttpparams = ohHttpParams
            success = HotelDetailSuccess(location.success)
            fail = HotelDetailFail
        }
    }
}
