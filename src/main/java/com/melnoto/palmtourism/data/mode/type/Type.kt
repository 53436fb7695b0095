/*
 * A name with an optional value, used as the type of a TourismRoute.
 */
package com.melnoto.palmtourism.data.mode.type

data class Type(val name: String, val value: String?)
