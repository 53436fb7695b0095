/*
 * Configures an HttpRequests object as a POST to Api.GENERATEDPUSH carrying the given params.
 * Success goes to GeneratedPushSuccess, finsh to the request's own callback, and fail to the
 * shared GeneratedPushFail.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

public class GeneratedPushHttpSetup(internal val request: GeneratedPushRequest, private val params: OhHttpParams): (HttpRequests)->Unit {
   override fun invoke(request: HttpRequests) {
      request.url = Api.GENERATEDPUSH
      request.requestType = HttpRequests.POST
      request.ohhttpparams = params

      request.success = GeneratedPushSuccess(this)
      request.finsh = this.request.finsh
      request.fail = GeneratedPushFail
   }
}
