/*
 * One page of OrderItem rows with page index and page count.
 */
package com.melnoto.palmtourism.data.mode

data class OrderListMode(val items: ArrayList<OrderItem>, val page: Int, val pageCount: Int)
