/*
 * Receives a latitude and longitude as a callback, packs them with objectId and an empty distance
 * into request params, then starts the hotel detail request that HotedetailRequest configures.
 */
package com.melnoto.palmtourism.http

import com.wj.ktutils.http

internal class HotedetailLocation(private val objectId: String, val success: (Any) -> Unit) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        val ohHttpParams = HttpManager.getParams()
        ohHttpParams.put("longitude", longitude.toString() + "")
        ohHttpParams.put("latitude", latitude.toString() + "")
        ohHttpParams.put("objectId", objectId)
        ohHttpParams.put("distance", "")
        http(HotedetailRequest(this, ohHttpParams))
    }
}
