package com.melnoto.palmtourism.data.mode

/**
 *
 * @ClassName:      HotelMode
 */
data class HotelMode(
    val page: Int,
    val size: Int,
    val outMax: Boolean,
    val paging: Boolean,
    val totalCount: Int,
    val pageCount: Int,
    val count: Int,
    val items: ArrayList<HotelDataItem>
)
