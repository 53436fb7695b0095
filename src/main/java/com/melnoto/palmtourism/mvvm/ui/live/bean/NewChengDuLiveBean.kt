/*
 * Holds one page of a paged live list as read by Gson. The outer bean carries the paging counters
 * and a list of Item rows, and each Item carries the text, link and thumbnail for one live entry.
 */
package com.melnoto.palmtourism.mvvm.ui.live.bean

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a key missing from the JSON leaves 0, false or an empty list
 * rather than failing.
 */
data class NewChengDuLiveBean
/**
 *
 * @param count  数据长度
 * @param items 数据
 * @param page 第几页
 * @param size 每页数量
 */(@field:SerializedName("count") var count: Int = 0, @field:SerializedName("items") var items: List<Item> = emptyList(), @field:SerializedName("outMax") var outMax: Boolean = false, @field:SerializedName("page") var page: Int = 0, @field:SerializedName("pageCount") var pageCount: Int = 0, @field:SerializedName("paging") var paging: Boolean = false, @field:SerializedName("size") var size: Int = 0, @field:SerializedName("totalCount") var totalCount: Int = 0
) {


    // Each string defaults to empty, so absent keys yield empty text; only type is declared
    // nullable, so code reading it must handle null.
    data class Item(
        @SerializedName(value = "areaCodePath")
        var areaCodePath: String = "",
        @SerializedName(value = "areaCodePathText")
        var areaCodePathText: String = "",
        @SerializedName(value = "digest")
        var digest: String = "",
        @SerializedName(value = "link")
        var link: String = "",
        @SerializedName(value = "name")
        var name: String = "",
        @SerializedName(value = "objectId")
        var objectId: String = "",
        @SerializedName(value = "showReleaseTime")
        var showReleaseTime: String = "",
        @SerializedName(value = "subName")
        var subName: String = "",
        @SerializedName(value = "thumbnail")
        var thumbnail: String = "",
        @SerializedName(value = "type")
        var type: String? = "")
}
