/*
 * Card data with id, name, thumbnail, categorys text and minimum ticket price text.
 */
package com.melnoto.palmtourism.data.mode

data class RelaxaionMode(
    val objectId: String,
    val name: String,
    val thumbnail: String,
    val categorys: String,
    val minTicketPriceText: String
)
