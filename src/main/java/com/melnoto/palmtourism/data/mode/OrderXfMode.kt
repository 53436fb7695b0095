package com.melnoto.palmtourism.data.mode

//订单费用明细
data class OrderXfMode(
    val payable: Double,
    val days: Int,
    val preferential: Double,
    val roomCount: Int,
    val roomSalesRecord: ArrayList<RoomSalesRecord>
)
