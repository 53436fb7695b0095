/*
 * Bed types, room rows and a Type value for the room list.
 */
package com.melnoto.palmtourism.data.mode

data class RoomListMode(val bedTypes: List<BedType>, val roomData: ArrayList<RoomData>, val type: Type)
