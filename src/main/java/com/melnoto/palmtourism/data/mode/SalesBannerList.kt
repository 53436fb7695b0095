/*
 * Holds one JSON record, with begin and end dates, creation and change details, link data, a
 * thumbnail and an enable flag, for Gson to fill from or write to JSON.
 */
package com.melnoto.palmtourism.data.mode

import com.google.gson.annotations.SerializedName

/**
 * Gson matches each property to its JSON key through the SerializedName annotation, not the Kotlin
 * name. A property can be renamed safely as long as its annotation string stays the same.
 */
data class SalesBannerList(
    @SerializedName("beginDate")
    var beginDate: String,
    @SerializedName("createDate")
    var createDate: String,
    @SerializedName("creatorObjectId")
    var creatorObjectId: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("endDate")
    var endDate: String,
    @SerializedName("fromDigest")
    var fromDigest: String,
    @SerializedName("fromObjectId")
    var fromObjectId: String,
    @SerializedName("fromObjectName")
    var fromObjectName: String,
    @SerializedName("isEnable")
    var isEnable: Boolean,
    @SerializedName("key")
    var key: String,
    @SerializedName("lastChange")
    var lastChange: String,
    @SerializedName("lastChangeBy")
    var lastChangeBy: String,
    @SerializedName("link")
    var link: String,
    @SerializedName("linkType")
    var linkType: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("objectId")
    var objectId: String,
    @SerializedName("sort")
    var sort: String,
    @SerializedName("target")
    var target: String,
    @SerializedName("thumbnail")
    var thumbnail: String,
)
