/*
 * Called with latitude and longitude, it puts them and the agency id into HttpManager.params and
 * starts a TravelDetailRequest.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.http

class TravelDetailParams(
        /** 要查询的旅行社id  */
        val objectId: String,
        /** 回调函数  */
        val success: (Any?) -> Unit,
        /** finish方法  */
        val finish: () -> Unit
) : (Double, Double) -> Unit {

    override fun invoke(latitude: Double, longitude: Double) {
        var param = HttpManager.params
        param.put("objectId", objectId)
        // Numbers go out as strings, so 30.5 is sent as "30.5".
        param.put("longitude", "$longitude")
        param.put("latitude", "$latitude")
        http(TravelDetailRequest(this,param))
    }
}
