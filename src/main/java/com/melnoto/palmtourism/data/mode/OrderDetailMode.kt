/*
 * Full hotel order with status, payable sum, stay dates, guest, room, hotel location and optional
 * pay info. remainingSeconds is the only var field, so it can be lowered in place; hotelPhone and
 * payInfo may be null.
 */
package com.melnoto.palmtourism.data.mode

data class OrderDetailMode(
    val orderNo: String,
    val orderStatusCode: Int,
    val payable: Double,
    var remainingSeconds: Int,
    val checkInDate: String,
    val checkOutDate: String,
    val checkInPersonName: String,
    val contactPhone: String,
    val roomInfo: OrderDetailMode.RoomInfo,
    val days: Int,
    val roomCount: Int,
    val roomStatusName: String,
    val breakfastName: String,
    val arrivalTime: String,
    val hotelName: String,
    val address: String,
    val latitude: Double,
    val longitude: Double,
    val thumbnail: String,
    val hotelPhone: String?,
    val payInfo: OrderDetailMode.PayInfo?,
    val hotelObjectId: String
) {
    /**
     * Area, bed text, maximum guests and picture of the booked room.
     */
    data class RoomInfo(val area: Int, val bedSpecification: String, val maxPerson: Int, val thumbnail: String)

    /**
     * Holds only the target system of the payment.
     */
    data class PayInfo(val targetSys: String)
}
