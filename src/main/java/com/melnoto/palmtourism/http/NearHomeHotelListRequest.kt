/*
 * Sets up the nearby home-stay list as a POST to Api.FJMSFJLB carrying the coordinate params, with
 * NearHomeHotelListSuccess and NearHomeHotelListFail handling replies and failures.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

//附近民宿列表
class NearHomeHotelListRequest(val location: NearHomeHotelListLocation,var ohHttpParams: OhHttpParams) : (HttpRequests) -> Unit {
    override fun invoke(requests: HttpRequests) {
        requests.url = Api.FJMSFJLB
        requests.requestType = HttpRequests.POST
        requests.ohhttpparams = ohHttpParams
        requests.success = NearHomeHotelListSuccess(this)
        requests.fail = NearHomeHotelListFail
    }
}
