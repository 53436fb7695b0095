package com.melnoto.palmtourism.data.mode

/**
 * 当季热门景点
 */
data class InSeasonScenic(
    val objectId: String,
    val fromObjectId: String,
    val fromObjectType: String,
    val name: String,
    val thumbnail: String
)
