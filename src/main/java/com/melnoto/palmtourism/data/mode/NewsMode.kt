/*
 * One page of NewItem rows with page index and page count.
 */
package com.melnoto.palmtourism.data.mode

data class NewsMode(val items: ArrayList<NewItem>, val page: Int, val pageCount: Int)
