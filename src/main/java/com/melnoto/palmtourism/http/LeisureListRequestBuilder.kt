/*
 * Sets up the list request as a POST that carries the parameters as its params, with success,
 * finish and failure callbacks attached.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.wj.ktutils.HttpRequests

internal class LeisureListRequestBuilder(val builder: LeisureListBuilder,
                                         val ohHttpParams: OhHttpParams) :Function1<HttpRequests ,Unit>{
    override fun invoke(request: HttpRequests) {
        // A key of "-2" selects Api.MOREYL and "-1" selects Api.HOMELEISURE; any other key,
        // including null, selects Api.LEISURELIST.
        request.url = if(builder.key != "-1" && builder.key != "-2")Api.LEISURELIST else if( builder.key =="-2") Api.MOREYL else Api.HOMELEISURE
        request.requestType = HttpRequests.POST
        request.ohhttpparams = ohHttpParams
        request.success = LeisureListSuccessHandler(this)
        request.finsh = builder.finsh_
        request.fail = LeisureListFailHandler
    }

}
