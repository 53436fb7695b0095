/*
 * Builds the leisure list query: an info JSON with coordinates, area, play type and key, plus a
 * paging JSON. Both are sent as string parameters through LeisureListRequestBuilder.
 */
package com.melnoto.palmtourism.http

import com.google.gson.JsonObject
import com.melnoto.palmtourism.data.mode.LeisureMode
import com.wj.ktutils.http

internal class LeisureListBuilder(
    val longitude_: Double?,
    val latitude_: Double? ,
        val areaCodePath: String?,
        val  playTypeCode: String?,
        val key: String?,
        val page: Int,
        val success_: (LeisureMode) -> Unit,
        val finsh_: () -> Unit):
        Function2<Double,Double, Unit>{
    override fun invoke(latitude:Double, longitude: Double) {
        val ohHttpParams = HttpManager.getParams()
        val json = JsonObject()
        // Falls back to the passed coordinate when the stored one is null or 0.0; for example,
        // longitude_ = 0.0 and invoke(30.5, 120.1) sends longitude 120.1.
        json.addProperty("longitude", if(longitude_ == null || longitude_ == 0.0)longitude else longitude_)
        json.addProperty("latitude", if(latitude_ == null || latitude_ == 0.0) latitude else latitude_)
        json.addProperty("areaCodePath",areaCodePath)
        json.addProperty("playTypeCode",playTypeCode)
        json.addProperty("key",key)
        ohHttpParams.put("info",json.toString())
        val paging =JsonObject()
        paging.addProperty("page",page)
        // Page size is fixed at 10; only page comes from the constructor.
        paging.addProperty("size",10)
        paging.addProperty("outMax",true)
        paging.addProperty("paging",true)
        ohHttpParams.put("paging",paging.toString())
        http(LeisureListRequestBuilder(this,ohHttpParams))
    }

}
