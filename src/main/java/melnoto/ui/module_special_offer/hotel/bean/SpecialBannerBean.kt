/*
 * Describes one banner item whose JSON fields Gson fills by the names given in each SerializedName
 * annotation.
 */
package melnoto.ui.module_special_offer.hotel.bean

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so code that builds one directly must supply every value; linkType is
 * the only numeric field, and all others are strings.
 */
data class SpecialBannerBean(

    @SerializedName("createDate")
    var createDate: String,

    @SerializedName("createDateText")
    var createDateText: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("fromDigest")
    var fromDigest: String,

    @SerializedName("fromObjectId")
    var fromObjectId: String,

    @SerializedName("fromObjectName")
    var fromObjectName: String,

    @SerializedName("key")
    var key: String,

    @SerializedName("link")
    var link: String,

    @SerializedName("linkType")
    var linkType: Int,

    @SerializedName("name")
    var name: String,

    @SerializedName("objectId")
    var objectId: String,

    @SerializedName("target")
    var target: String,

    @SerializedName("thumbnail")
    var thumbnail: String
)
