/*
 * Turns a location fix into a room-list query: the coordinates and the stay details are packed
 * into one JSON object and sent through RoomListRequest, which later calls success_.
 */
package com.melnoto.palmtourism.http

import com.melnoto.palmtourism.data.mode.RoomListMode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.wj.ktutils.http

class RoomListLocationHandler(
    val objectid: String,
    val checkInDate: String,
    val checkOutDate: String,
    val roomCount: Int,
    val bedTypeObjectId: JsonArray,
    val success_: (RoomListMode) -> Unit
) : (Double, Double) -> Unit {
    /**
     * Latitude comes first, matching the (Double, Double) order callers must use.
     */
    override fun invoke(latitude: Double, longitude: Double) {
        val ohHttpParams = HttpManager.getParams()
        val jsonObject = JsonObject()
        jsonObject.addProperty("longitude", longitude.toString())
        jsonObject.addProperty("latitude", latitude.toString())
        jsonObject.addProperty("objectId", objectid)
        jsonObject.addProperty("checkInDate", checkInDate)
        jsonObject.addProperty("checkOutDate", checkOutDate)
        // roomCount goes in as a JSON number, while the coordinates are sent as strings.
        jsonObject.addProperty("roomCount", roomCount)
        jsonObject.add("bedTypeObjectId", bedTypeObjectId)
        // The whole query travels as a single string field named info.
        ohHttpParams.put("info", jsonObject.toString())
        // Passing this lets the request reach success_ once the reply is decoded.
        http(RoomListRequest(this, ohHttpParams))
    }

}
