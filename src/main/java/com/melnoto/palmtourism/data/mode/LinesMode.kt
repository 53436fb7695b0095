/*
 * One page of Item rows with page index and page count.
 */
package com.melnoto.palmtourism.data.mode

data class LinesMode(val items: ArrayList<Item>, val page: Int, val pageCount: Int)
