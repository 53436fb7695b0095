/*
 * Named room group with an id, an Int sort value and a mutable ArrayList of rooms.
 */
package com.melnoto.palmtourism.data.mode

data class RoomList(
    val name: String,
    val objectId: String,
    val sort: Int,
    val rooms: java.util.ArrayList<Room>
)
