/*
 * Immutable value holder pairing a text value with an icon_url string and an integer sort.
 */
package com.melnoto.palmtourism.data.mode

data class EntertainmentFacility(val value: String,val icon_url: String,val sort: Int)
