/*
 * Maps one page of a hotel list response through Gson: the outer bean holds the paging fields and
 * a list of nested Item entries, each with location, distance, text and promotion fields. Each
 * field has an explicit @SerializedName key, so renaming a Kotlin property leaves its JSON key
 * unchanged.
 */
package melnoto.ui.module_special_offer.hotel.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection without calling this constructor, so a key missing from
 * the JSON can leave a non-null property such as items holding null.
 */
data class HotelListBean(
    @SerializedName("count")
    var count: Int,
    @SerializedName("items")
    var items: List<Item>,
    @SerializedName("outMax")
    var outMax: Boolean,
    @SerializedName("page")
    var page: Int,
    @SerializedName("pageCount")
    var pageCount: Int,
    @SerializedName("paging")
    var paging: Boolean,
    @SerializedName("size")
    var size: Int,
    @SerializedName("totalCount")
    var totalCount: Int
) {
    /**
     * distance and distanceText are separate JSON fields; this class does not derive either from
     * the other.
     */
    data class Item(
        @SerializedName("activityDetails")
        var activityDetails: String,
        @SerializedName("address")
        var address: String,
        @SerializedName("areaCodePath")
        var areaCodePath: String,
        @SerializedName("areas")
        var areas: List<String>,
        @SerializedName("digest")
        var digest: String,
        @SerializedName("distance")
        var distance: Double,
        @SerializedName("distanceText")
        var distanceText: String,
        @SerializedName("fromObjectId")
        var fromObjectId: String,
        @SerializedName("latitude")
        var latitude: Double,
        @SerializedName("longitude")
        var longitude: Double,
        @SerializedName("name")
        var name: String,
        @SerializedName("objectId")
        var objectId: String,
        @SerializedName("promoteKey")
        var promoteKey: String,
        @SerializedName("promoteKeyList")
        var promoteKeyList: List<String>,
        @SerializedName("subTitle")
        var subTitle: String,
        @SerializedName("thumbnail")
        var thumbnail: String,
        @SerializedName("weight")
        var weight: Int
    )
}
