/*
 * Called with latitude and longitude, it fills HttpManager.params with one page of a travel agency
 * search and starts a TravelListRequest.
 */
package com.melnoto.palmtourism.http

import com.google.gson.JsonObject
import com.wj.ktutils.http

class TravelListParams(
        val key:String,
        val travelClassID: String,
        /**
         * 当前页
         */
        val page:Int,
        val success: (Any?) -> Unit,
        /** finish方法  */
        val finish: () -> Unit
) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        var param= HttpManager.params
        param.put("longitude", "$longitude")
        param.put("latitude", "$latitude")
//        查询信息
        var info= JsonObject()
        info.addProperty("key",key)
        info.addProperty("longitude",longitude)
        info.addProperty("categoryCodePath",travelClassID)
        info.addProperty("latitude",latitude)

        // info is sent as its JSON text, e.g.
        // {"key":"lake","longitude":1.5,"categoryCodePath":"01","latitude":2.5}. Here the
        // coordinates are numbers, but at the top level they are strings.
        param.put("info","$info")
//        分页查询
        var paging=JsonObject()
        paging.addProperty("page",page)
        // The page size is fixed at 10.
        paging.addProperty("size",10)
        param.put("paging","$paging")

        http(TravelListRequest(this,param))
    }
}
