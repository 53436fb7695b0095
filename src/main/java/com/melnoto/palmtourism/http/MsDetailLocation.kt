/*
 * Takes latitude then longitude, writes both as strings with objectId into HttpManager.params, and
 * starts the detail request, whose parsed result later reaches success.
 */
package com.melnoto.palmtourism.http

import com.wj.ktutils.http

//民宿详情
class MsDetailLocation(val objectId: String,val success: (Any) -> Unit) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        val params = HttpManager.params
        params.put("longitude", longitude.toString())
        params.put("latitude", latitude.toString())
        params.put("objectId", objectId)
        http(MsDetailRequest(this,params))
    }
}
