/*
 * Holds one business card record that Gson maps to and from JSON, with each @SerializedName fixing
 * the exact key a property uses.
 */
package com.melnoto.palmtourism.ui.activity.business_card.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor for Gson, and keys
 * missing from the JSON keep "" or 0.
 */
data class BusinessCardBean(
    @SerializedName("CategoryObjectId")
    var categoryObjectId: String = "",
    @SerializedName("createDate")
    var createDate: String = "",
    @SerializedName("createDateText")
    var createDateText: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("fromDigest")
    var fromDigest: String = "",
    @SerializedName("fromObjectId")
    var fromObjectId: String = "",
    @SerializedName("fromObjectName")
    var fromObjectName: String = "",
    @SerializedName("key")
    var key: String = "",
    @SerializedName("linkType")
    var linkType: Int = 0,
    @SerializedName("objectId")
    var objectId: String = "",
    @SerializedName("target")
    var target: String = "",
    @SerializedName("thumbnail")
    var thumbnail: String = ""
)
