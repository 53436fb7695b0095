/*
 * Holds one hotel record that Gson parses from JSON, with each property tied to its JSON key
 * through @SerializedName, so renaming a Kotlin property does not change which key fills it.
 */
package melnoto.ui.module_special_offer.hotel.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson can build this class without running its constructor, so a key missing from the JSON leaves
 * that String property null despite its non-null type, and leaves latitude or longitude at 0.0.
 */
data class HotelDetailBean(
    @SerializedName("accessCount")
    var accessCount: String,
    @SerializedName("activityDetails")
    var activityDetails: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("areaCodePath")
    var areaCodePath: String,
    @SerializedName("coordinateType")
    var coordinateType: String,
    @SerializedName("digest")
    var digest: String,
    @SerializedName("distance")
    var distance: String,
    @SerializedName("distanceText")
    var distanceText: String,
    @SerializedName("fromObjectId")
    var fromObjectId: String,
    @SerializedName("fromObjectName")
    var fromObjectName: String,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double,
    @SerializedName("name")
    var name: String, //酒店名称
    @SerializedName("url")
    var url: String,
    @SerializedName("objectId")
    var objectId: String,
    @SerializedName("phone")
    var phone: String,
    @SerializedName("promoteKey")
    var promoteKey: String,
    @SerializedName("thumbnail")
    var thumbnail: String,
    @SerializedName("type")
    var type: String
)
