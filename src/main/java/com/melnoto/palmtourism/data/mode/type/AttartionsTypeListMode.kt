/*
 * One page of scenic-area Items with the page number and total page count.
 */
package com.melnoto.palmtourism.data.mode.type

data class AttartionsTypeListMode(
    val items: ArrayList<Item>,
    val page: Int,
    val pageCount: Int
)
