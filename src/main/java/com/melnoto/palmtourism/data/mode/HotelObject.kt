/*
 * Hotel id and name, nested in each OrderItem.
 */
package com.melnoto.palmtourism.data.mode

data class HotelObject(val objectId: String, val name: String)
