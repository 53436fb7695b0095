package com.melnoto.palmtourism.data.mode

//主页酒店房间搜索内容
data class HomeHotelRoomMode(
    val count: Int,
    val items: ArrayList<RoomItem>,
    val outMax: Boolean,
    val page: Int,
    val pageCount: Int,
    val paging: Boolean,
    val size: Int,
    val totalCount: Int
)
