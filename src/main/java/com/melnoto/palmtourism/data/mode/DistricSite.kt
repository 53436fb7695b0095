/*
 * Holds one district site record for Gson to read from JSON, with each property bound by
 * @SerializedName to the JSON key of the same name.
 */
package com.melnoto.palmtourism.data.mode

import com.google.gson.annotations.SerializedName

/**
 * Because describe and describeThumbnail are typed Any, Gson keeps whatever JSON shape arrives in
 * those fields without type checking.
 */
data class DistricSite(
    @SerializedName("areaCode")
    val areaCode: String,
    @SerializedName("describe")
    val describe: Any,
    @SerializedName("describeThumbnail")
    val describeThumbnail: Any,
    @SerializedName("name")
    val name: String,
    @SerializedName("objectId")
    val objectId: String,
    @SerializedName("siteCode")
    val siteCode: String,
    @SerializedName("summary")
    val summary: String,
    @SerializedName("thumbnail")
    val thumbnail: String,
    @SerializedName("link")
    val link: String
)
