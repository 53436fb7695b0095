/*
 * One page of LeisureItem rows with page index and page count.
 */
package com.melnoto.palmtourism.data.mode

data class LeisureMode(val items: ArrayList<LeisureItem>, val page: Int, val pageCount: Int)
