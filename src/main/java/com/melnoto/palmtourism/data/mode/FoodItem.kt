/*
 * Food list row with distance, comment count and price texts; only fromObjectId may be null.
 * FoodsMode uses it for its item list and its nearby lists.
 */
package com.melnoto.palmtourism.data.mode

data class FoodItem(
    val objectId: String,
    val fromObjectId: String?,
    val name: String,
    val thumbnail: String,
    val subTitle: String,
    val distanceText: String,
    val commentCount: Int,
    val avgTicketPrice: String,
    val avgTicketPriceText: String,
    val minTicketPriceText: String
)
