/*
 * Holds one hometown item from an index listing as Gson reads it, with each JSON key named in
 * @SerializedName mapped onto its matching property.
 */
package com.melnoto.palmtourism.data.mode.index.hometown

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson leaves any
 * absent key at its default; the Any? fields take whatever JSON shape arrives.
 */
data class IndexHomeTownBean(
    @SerializedName("CategoryObjectId")
    var categoryObjectId: String = "",
    @SerializedName("createDate")
    var createDate: String = "",
    @SerializedName("createDateText")
    var createDateText: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("fromDigest")
    var fromDigest: Any? = Any(),
    @SerializedName("fromObjectId")
    var fromObjectId: String = "",
    @SerializedName("fromObjectName")
    var fromObjectName: Any? = Any(),
    @SerializedName("key")
    var key: Any? = Any(),
    @SerializedName("linkType")
    var linkType: Int = 0,
    @SerializedName("objectId")
    var objectId: String = "",
    @SerializedName("target")
    var target: String = "",
    @SerializedName("thumbnail")
    var thumbnail: String = ""
)
