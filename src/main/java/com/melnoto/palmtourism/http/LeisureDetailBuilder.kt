/*
 * Turns a coordinate pair plus the object id into request parameters and passes them to
 * LeisureDetailRequestBuilder, whose success handler later gives success_ a FoodsMode.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.data.mode.FoodsMode
import com.wj.ktutils.http

internal class LeisureDetailBuilder(val objectid: String?,
    val success_:(FoodsMode) -> Unit):Function2<Double,Double,Unit> {
    override fun invoke(latitude: Double, longitude: Double) {
        val ohHttpParams = HttpManager.getParams()
        ohHttpParams.put("longitude",longitude.toString())
        ohHttpParams.put("latitude",latitude.toString())
        ohHttpParams.put("objectId",objectid)
        // Sent empty on every call.
        ohHttpParams.put("distance","")
        http(LeisureDetailRequestBuilder(this,ohHttpParams))
    }
}
