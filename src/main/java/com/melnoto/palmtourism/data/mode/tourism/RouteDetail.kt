/*
 * Data class holding one route's details: price as an Int and as text, photos, summary lines and a
 * nested TravelAgency.
 */
package com.melnoto.palmtourism.data.mode.tourism

import com.melnoto.palmtourism.data.mode.ImgAdMode

/**
 * Because copy() is shallow, a copied instance shares the same photos ArrayList.
 */
data class RouteDetail(
    val objectId: String,
    val name: String,
    val thumbnail: String,
    val typeName: String,
    val startPlace: String,
    val price: Int,
    val priceText: String,
    val travelAgency: String,
    val photos: ArrayList<ImgAdMode>,
    val productFeatures: String,
    val url: String,
    val costDetail: String,
    val reserveDetail: String,
    val routeSummary: List<String>,
    val routing: String,
    val className: String,
    val travelAgencyModel: TravelAgency
) {
}
