/*
 * Serializable room summary holding price, name, ids, thumbnail and a list of status entries.
 */
package com.melnoto.palmtourism.data.mode

import java.io.Serializable

data class RoomData(
    val bottomPrice: Double,
    val name: String,
    val objectId: String,
    val roomObjectId: String,
    var roomStatusData: java.util.ArrayList<RoomStatusData>?,
    val thumbnail: String
): Serializable
