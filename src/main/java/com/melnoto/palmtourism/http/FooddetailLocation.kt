/*
 * Acts as a location callback: given latitude and longitude, it builds a GET query for one food
 * item's detail and hands the response to FooddetailSuccess and FooddetailFail.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.data.mode.FoodsMode
import com.wj.ktutils.HttpRequests
import com.wj.ktutils.http

class FooddetailLocation(val objectId: String, val success: (FoodsMode) -> Unit) : (Double, Double) -> Unit {
    /**
     * Latitude comes first and longitude second, so callers that swap them send the coordinates
     * under the wrong query keys.
     */
    override fun invoke(lat: Double, lon: Double) {
        var ohHttpParams = HttpManager.getParams()
        ohHttpParams.put("longitude", lon.toString())
        ohHttpParams.put("latitude", lat.toString())
        ohHttpParams.put("objectId", objectId)
        ohHttpParams.put("distance", "")
        http {
            url = Api.FOODSDETAIL + ohHttpParams.getParamString()
            requestType = HttpRequests.GET
            success = FooddetailSuccess(this@FooddetailLocation)
            fail = FooddetailFail
        }
    }
}
