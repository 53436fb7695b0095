/*
 * One page of GeneratedItem rows with page, page count and total.
 */
package com.melnoto.palmtourism.data.mode

data class GeneratedMode(
    val items: ArrayList<GeneratedItem>,
    val page: Int,
    val pageCount: Int,
    val totalCount: Int
)
