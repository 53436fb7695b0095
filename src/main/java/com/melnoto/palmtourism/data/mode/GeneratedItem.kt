/*
 * Paged list row with area names, distance, comment count, price text, integer level and an
 * optional list of special-service types.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.data.mode.type.AccessType

data class GeneratedItem(
    val objectId: String,
    val name: String,
    val thumbnail: String,
    val areas: List<String>,
    val distanceText: String,
    val commentCount: Int,
    val avgTicketPriceText: String,
    val levelInt: Int,
    val specialService: ArrayList<AccessType>?
)
