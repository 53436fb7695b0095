/*
 * Detail record for one entry, with level, score breakdown, photos, services, hours, address,
 * coordinates, food and videos. Every list except specialServiceList may be null, and
 * specialServiceList reuses the paged GeneratedMode.
 */
package com.melnoto.palmtourism.data.mode

data class GeneratedDetailMode(
    val objectId: String,
    val name: String,
    val className: String,
    val levelInt: Int,
    val totalScoreDetailInfo: List<Level>?,
    val areaCodePathText: String,
    val avgTicketPriceText: String,
    val photos: ArrayList<ImgAdMode>?,
    val specialService: ArrayList<SupportItem>?,
    val openingHourText: String,
    val address: String,
    val distanceText: String,
    val phone: String?,
    val latitude: Double,
    val longitude: Double,
    val recommendFood: ArrayList<ImgAdMode>?,
    val videos: ArrayList<Video>?,
    val specialServiceList: GeneratedMode
)
