/*
 * Turns a location fix into a detail request for one route, sending objectId and both coordinates
 * as strings and passing itself so RouteDetailRequest can deliver the result to success_.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.data.mode.tourism.RouteDetail
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ktutils.http

class RouteDetailLocationHandler(val objectid : String,val success_ : (RouteDetail) -> Unit) : (Double,Double) -> Unit{
    override fun invoke(latitude: Double, longitude: Double) {
        val params = HttpManager.getParams()
        params.put("objectId",objectid)
        params.put("longitude", longitude.toString())
        params.put("latitude", latitude.toString())
        http(RouteDetailRequest(this,params))
    }
}
