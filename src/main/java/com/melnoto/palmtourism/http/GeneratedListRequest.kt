/*
 * Builds a paged list query from the caller's filters once a latitude and longitude arrive through
 * invoke. Location and filters go into one JSON object sent as the "info" param. Paging settings
 * go into a second object sent as "paging". This instance and the params are then passed to
 * GeneratedListConfig through http, so the success and finsh callbacks stay reachable from there.
 */
package com.melnoto.palmtourism.http

import com.abase.util.AbStrUtil
import com.melnoto.palmtourism.data.mode.GeneratedListMode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.http

/**
 * Location callback that builds the list query. Each call requests one page of 10 results.
 */
class GeneratedListRequest(private val key: String?, private val type: String?, private val areaCodePath: String?,
                           private val search: String?, private val categoryCodePath: String?, private val minPriceSpace: String?,
                           private val maxPriceSpace: String?, private val levelObjectId: JsonArray?, private val specialServiceObjectId: JsonArray?,
                           private val page: Int, internal val success: (GeneratedListMode) -> Unit,
                           internal val finsh: () -> Unit) : (Double, Double) -> Unit {
    override fun invoke(latitude: Double, longitude: Double) {
        val params = HttpManager.getParams()

        var info=JsonObject()
        info.addProperty("longitude", longitude)
        info.addProperty("latitude", latitude)
        info.addProperty("key",key)
        // Only whether type is null matters; its value is never sent, and any non-null type adds
        // the same fixed listType.
        if (type != null) {
            info.addProperty("listType","ic_new.travel.list")
        }
        // A null areaCodePath reaches this check as the text "null", not as an empty string; the
        // same holds for categoryCodePath below.
        if (!AbStrUtil.isEmpty(areaCodePath.toString())) {
            info.addProperty("areaCodePath",areaCodePath)
        }
        if (search != null && search.length > 0) {
            info.addProperty("search",search)
        }
        if (!AbStrUtil.isEmpty(categoryCodePath.toString())) {
            info.addProperty("categoryCodePath",categoryCodePath)
        }


        // Gson stores a null price as JSON null, so both keys are always present.
        info.addProperty("minPriceSpace",minPriceSpace)
        info.addProperty("maxPriceSpace",maxPriceSpace)

        if(levelObjectId!=null){
            info.add("levelObjectId",levelObjectId)
        }
        if(specialServiceObjectId!=null){
            info.add("specialServiceObjectId",specialServiceObjectId)
        }
        params.put("info", info.toString())

        // The info variable is reused for the paging object: the caller's page with a fixed size
        // of 10, so page 3 asks for items 21 to 30.
        info= JsonObject()
        info.addProperty("page",page)
        info.addProperty("size",10)
        info.addProperty("outMax",true)
        info.addProperty("paging",true)
        params.put("paging", info.toString())
        http(GeneratedListConfig(this, params))
    }
}
