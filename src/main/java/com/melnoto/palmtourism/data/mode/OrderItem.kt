package com.melnoto.palmtourism.data.mode

//订单列表项
data class OrderItem(
    val objectId: String,
    val orderNo: String,
    val hotelName: String,
    val address: String,
    val payable: Double,
    val orderStatusCode: Int,
    val orderDate: String,
    val checkInDate: String,
    val checkOutDate: String,
    val days: Int,
    val roomCount: Int,
    val hotelObject: HotelObject
)
