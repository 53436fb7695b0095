/*
 * Holds one banner record parsed from JSON by Gson, with each key mapped explicitly through
 * SerializedName, so a key such as "CategoryObjectId" fills the property categoryObjectId.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean

import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only mutable property and has no SerializedName, so Gson matches it by its
 * field name and it stays false unless set.
 */
data class CountyBannerBean(
        @SerializedName("CategoryObjectId") val categoryObjectId: String,
        @SerializedName("createDate") val createDate: String,
        @SerializedName("createDateText") val createDateText: String,
        @SerializedName("description") val description: String,
        @SerializedName("fromDigest") val fromDigest: String,
        @SerializedName("fromObjectId") val fromObjectId: String,
        @SerializedName("fromObjectName") val fromObjectName: String,
        @SerializedName("key") val key: String,
        @SerializedName("linkType") val linkType: Int,
        @SerializedName("objectId") val objectId: String,
        @SerializedName("target") val target: String,
        @SerializedName("thumbnail") val thumbnail: String,
        var isSelected: Boolean = false
)
