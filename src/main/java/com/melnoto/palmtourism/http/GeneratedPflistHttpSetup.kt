/*
 * Fills an HttpRequests object as a POST to Api.GENERATEDPFLIST with the prepared params. Its
 * success handler is GeneratedPflistSuccess, its finsh is the request's own, and its fail handler
 * is the shared GeneratedPflistFail.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

public class GeneratedPflistHttpSetup(internal  val request:GeneratedPflistRequest, private val params:OhHttpParams): (HttpRequests)->Unit {
   override fun invoke(request: HttpRequests) {
      request.url = Api.GENERATEDPFLIST
      request.requestType = HttpRequests.POST
      request.ohhttpparams = params

      request.success = GeneratedPflistSuccess(this)
      request.finsh = this.request.finsh
      request.fail = GeneratedPflistFail
   }
}
