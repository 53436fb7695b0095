/*
 * Ticket name, description, digest and discounted price, all held as strings.
 */
package com.melnoto.palmtourism.data.mode

data class TicketPrice(
    val ticketName: String,
    val ticketDesc: String,
    val ticketDigest: String,
    val afterDiscountPrice: String
)
