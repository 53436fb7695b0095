/*
 * One page of tourism routes with the current page number and page count.
 */
package com.melnoto.palmtourism.data.mode.tourism

data class TourismRouteLineMode(val items: List<TourismRoute>, val page: Int, val pageCount: Int)
