/*
 * Immutable record of one hotel's details: address and area, coordinates and distance, stay dates
 * and day count, contact, lowest ticket price and facility lists. Being a data class, it compares
 * and copies over all these fields. serviceFacilities is a mutable java.util.ArrayList, unlike the
 * other read-only List fields.
 */
package com.melnoto.palmtourism.data.mode

import java.util.ArrayList

data class HotelDetaiInfolMode(
    val address: String,
    val areaCodePath: String,
    val areaName: String,
    val cateringFacilities: List<CateringFacility>,
    val checkInDate: String,
    val checkOutDate: String,
    val days: Int,
    val distance: Double,
    val distanceName: String,
    val entertainmentFacilities: List<EntertainmentFacility>,
    val latitude: Double,
    val longitude: Double,
    val merchantObjectId: String,
    val minTicketPrice: Int,
    val name: String,
    val objectId: String,
    val contactMobile: String,
    val serviceFacilities: ArrayList<SupportItem>,
    val thumbnail: String,
    val className: String,
    val type: Type
)
