/*
 * Wraps a mutable list of HotelFilterTypeData with a numeric code and a non-null message of any
 * type.
 */
package com.melnoto.palmtourism.data.mode

import java.util.ArrayList

data class HotelFilterTypeMode(
    val code: Int,
    val message: Any,
    val data: ArrayList<HotelFilterTypeData>
)
