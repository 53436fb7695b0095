package com.melnoto.palmtourism.data.mode

/**
 * 当季热门路线
 */
data class InSeasonRoute(
    val objectId: String,
    val fromObjectId: String,
    val fromObjectType: String,
    val name: String,
    val thumbnail: String
)
