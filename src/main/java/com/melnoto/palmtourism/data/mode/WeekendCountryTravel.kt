/*
 * A weekend trip card holding a name, thumbnail and the object id and type it came from.
 */
package com.melnoto.palmtourism.data.mode

data class WeekendCountryTravel(
    val name: String,
    val thumbnail: String,
    val fromObjectId: String,
    val fromObjectType: String
)
