/*
 * Holds one page of city items together with its page number, page size, counts and paging flags.
 */
package com.melnoto.palmtourism.data.mode

data class NewCityMode(
    val count: Int,
    val items: ArrayList<NewCityItem>,
    val outMax: Boolean,
    val page: Int,
    val pageCount: Int,
    val paging: Boolean,
    val size: Int,
    val totalCount: Int
)
