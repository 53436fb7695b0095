/*
 * One entry of the list held by MoreTypeMode, filled from JSON by Gson.
 */
package com.melnoto.palmtourism.data.mode

import java.util.ArrayList

/**
 * Only ExtData is var, so callers can replace it after parsing; categoryObjectId is read from the
 * JSON key CategoryObjectId.
 */
data class MoreTypeItemMode(
    val icon_url: String,//图
    val key: String,
    val link: String,//链接
    val name: String,
    val objectId: String,
    val parentsObjectId: String,
    val thumbnail: String,
    @com.google.gson.annotations.SerializedName("CategoryObjectId") val categoryObjectId:String,
    var ExtData:ArrayList<com.melnoto.palmtourism.data.mode.ExtData>,
    val ExtDataStr: String
)
