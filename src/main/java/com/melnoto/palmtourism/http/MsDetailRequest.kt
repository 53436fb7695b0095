/*
 * Sets up the detail call as a POST to Api.MSXQ carrying the coordinate and objectId params,
 * sending replies to MsDetailSuccess and failures to MsDetailFail.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

//民宿详情
class MsDetailRequest(val location: MsDetailLocation,var ohHttpParams: OhHttpParams) : (HttpRequests) -> Unit {
    override fun invoke(requests: HttpRequests) {
        requests.url = Api.MSXQ
        requests.requestType = HttpRequests.POST
        requests.ohhttpparams = ohHttpParams
        requests.success = MsDetailSuccess(this)
        requests.fail = MsDetailFail
    }
}
