/*
 * Holds one content entry with its ids, titles, text, links, counts and location text as a data
 * class, so equality, hashing and copy cover every property.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.data.mode.type.Type

/**
 * The thumbnail and the read, access and comment counts are var and can change in place, but the
 * count text fields are val and do not follow those updates.
 */
data class NewItem(
    val objectId: String,
    val title: String,
    val fromObjectType: String,
    val fromObjectId: String,
    val name: String,
    val showReleaseTime: String,
    var thumbnail: String = "",
    val type: Type,
    val digest: String,
    val subTitle: String,
    val source: String,
    val areaCodePath: String,
    var readCount: Int,
    var accessCount: Int,
    val readCountText: String,
    var commentCount: Int,
    val content: String,
    val commentCountText: String,
    val className: String,
    val url: String,
    val createDateText: String,
    val detail: String,
    val address: String,
    val distanceText: String
)
