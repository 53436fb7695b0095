/*
 * Builds POST parameters for one video-list page from a latitude and longitude pair, then runs
 * VideoListHttp, which calls back through this object's success and finsh. The "info" part holds
 * the coordinates, Statices.areaCodePath and, when given, the scenic object id. The "paging" part
 * holds the page number and a fixed size of 10.
 */
package com.melnoto.palmtourism.http

import com.abase.okhttp.OhHttpParams
import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.data.mode.VideoListMode
import com.melnoto.palmtourism.data.statices.Statices
import com.google.gson.JsonObject
import com.wj.ktutils.http

//视频列表
internal class VideoListRequest(
    private val objectId: String?,
    private val page: Int,
    val success: ((VideoListMode) -> Unit),
    val finsh: (() -> Unit)
) : (Double, Double) -> Unit {
    override fun invoke(mLatitude: Double, mLongitude: Double) {
        val ohhttpparams = HttpManager.params
        var obj = JsonObject()
        obj.addProperty("longitude", mLongitude)
        obj.addProperty("latitude", mLatitude)
        obj.addProperty("areaCodePath", Statices.areaCodePath)
        if(!AbStrUtil.isEmpty(objectId.toString())) {
            obj.addProperty("scenicObjectId", objectId)
        }
        ohhttpparams.put("info", obj.toString())
        obj = JsonObject()
        obj.addProperty("page", page)
        obj.addProperty("size", 10)
        ohhttpparams.put("paging", obj.toString())
        // Passing this lets VideoListHttp call success and finsh on the same object.
        http(VideoListHttp(this@VideoListRequest, ohhttpparams))
    }
}
