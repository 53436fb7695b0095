/*
 * Immutable id-and-name pair, one entry in HotelFilterTypeMode's list.
 */
package com.melnoto.palmtourism.data.mode

data class HotelFilterTypeData(
    val objectId: String,
    val name: String

)
