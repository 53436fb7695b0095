/*
 * Immutable description of one room's layout counts, area, bed details, cooking and extra-person
 * options, and guesthouse type.
 */
package com.melnoto.palmtourism.data.mode

data class RoomItem(
    val area: Int,
    val bedNum: Int,
    val bedSpecification: String,
    val bedType: BedType,
    val canCookDinner: Boolean,
    val canCookDinnerName: String,
    val canIncreasePersonName: String,
    val canIncreasePerson: Boolean,
    val drawingRoomNum: Int,
    val guesthouseType: GuesthouseType,
    val name: String,
    val objectId: String,
    val roomNum: Int,
    val thumbnail: String,
    val toiletNum: Int
)
