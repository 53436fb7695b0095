package com.melnoto.palmtourism.data.mode

//每晚房价
data class RoomSalesRecord(val date: String, val price: Double)
