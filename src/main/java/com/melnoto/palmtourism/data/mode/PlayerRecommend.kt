/*
 * Recommendation card with type, picture, titles, source object and link URL.
 */
package com.melnoto.palmtourism.data.mode

data class PlayerRecommend(
    val type: Int,
    val thumbnail: String,
    val name: String,
    val subTitle: String,
    val fromObjectType: String,
    val fromObjectId: String,
    val url: String
)
