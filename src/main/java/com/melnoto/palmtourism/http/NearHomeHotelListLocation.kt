/*
 * Takes latitude then longitude, writes both as strings into HttpManager.params, and starts the
 * nearby-list request, whose parsed result reaches success.
 */
package com.melnoto.palmtourism.http

import com.wj.ktutils.http

//附近民宿列表
class NearHomeHotelListLocation(val success: (Any) -> Unit) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        val params = HttpManager.params
        params.put("longitude", longitude.toString())
        params.put("latitude", latitude.toString())
        http(NearHomeHotelListRequest(this,params))
    }
}
