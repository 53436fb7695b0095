/*
 * Records a search against a module by posting its key, its name and an object id, sent as both
 * owner and source, to Api.UPLOAD_SEARCH. Failures go to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

internal class UploadSearchLambda(private val moduleKey:String, private val moduleName:String, private val objectId:String):(Double, Double) -> Unit {
    /**
     * Latitude and longitude are not added to the request.
     */
    override fun invoke(latitude:Double, longitude:Double) {
        val params=HttpManager.params
        params.put("moduleKey",moduleKey)
        params.put("moduleName",moduleName)
        params.put("ownerObjectId",objectId)
        params.put("fromObjectId",objectId)
        http {
            this.url= Api.UPLOAD_SEARCH
            this.requestType=HttpRequests.POST
            this.ohhttpparams=params
            this.fail={ code, message,exception ->
                run{
                    HttpManager.fail_(code,message,exception)
                }
            }
        }
    }
}
