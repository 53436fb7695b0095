package com.melnoto.palmtourism.data.mode

//主页酒店房间的类型内容
data class HomeHotelTypeMode(
    val guesthouseTypes: ArrayList<FilterMode>,
    val sortTypes: ArrayList<FilterMode>
)
