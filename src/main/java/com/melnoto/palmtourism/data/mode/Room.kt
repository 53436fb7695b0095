/*
 * Describes a bookable room, with display texts beside its enums.
 */
package com.melnoto.palmtourism.data.mode

/**
 * Only thumbnail and price are mutable and default to empty strings.
 */
data class Room(
    val name: String,
    var thumbnail: String = "",
    var price:String = "",
    val breakfastType: BreakfastType,
    val windowType: WindowType,
    val bedType: BedType,
    val cancelRule: String,
    val breakfastTypeText:String,
    val windowTypeText:String,
    val bedTypeText:String,
    val isRoomBuy:Boolean,
    val buyUrl:String
)
