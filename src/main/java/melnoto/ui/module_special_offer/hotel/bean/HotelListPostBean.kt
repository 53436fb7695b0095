/*
 * Holds hotel list request parameters that Gson maps to the annotated JSON names.
 */
package melnoto.ui.module_special_offer.hotel.bean

import com.google.gson.annotations.SerializedName

/**
 * Defaults let callers omit any field; an omitted coordinate is then sent as 0.0.
 */
data class HotelListPostBean(
    @SerializedName("areaCodePath")
    var areaCodePath: String = "",
    @SerializedName("key")
    var key: String = "",
    @SerializedName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("search")
    var search: String = ""
)
