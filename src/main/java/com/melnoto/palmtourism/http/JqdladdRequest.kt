package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

/**
 * A successful response is ignored; only failures are reported, through HttpManager.fail_.
 */
class JqdladdRequest(val ohHttpParams: OhHttpParams
                     ):(HttpRequests)->kotlin.Unit{
    override fun invoke(p1: HttpRequests) {
        p1.url = "${Api.JQDLADD}"
        p1.requestType = HttpRequests.POST
        p1.ohhttpparams = ohHttpParams
        p1.success = {
        }
        p1.fail = {code: Int, msg: String?, e: Throwable? ->
            HttpManager.fail_(code,msg,e)
        }
    }
}
