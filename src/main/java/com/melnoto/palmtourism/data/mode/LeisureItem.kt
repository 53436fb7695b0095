/*
 * Row shaped like FoodItem, but with a numeric distance and no minimum price text.
 */
package com.melnoto.palmtourism.data.mode

data class LeisureItem(
    val objectId: String,
    val fromObjectId: String?,
    val name: String,
    val thumbnail: String,
    val subTitle: String,
    val distanceText: String,
    val distance: Double,
    val commentCount: Int,
    val avgTicketPrice: String,
    val avgTicketPriceText: String
)
