package com.melnoto.palmtourism.data.mode

//主页搜索的酒店列表对象
data class HomeHotelModeItem(
    val areaCodePath: String,
    val areaName: String,
    val bedNum: Int,//床的数量
    val distance: Double,
    val distanceName: String,
    val drawingRoomNum: Int,
    val guesthouseType: GuesthouseType,//民宿类型
    val hotelObjectId: String,
    val maxPerson: Int,
    val bottomPrice: Double,
    val name: String,
    val objectId: String,
    val roomNum: Int,
    val tags: ArrayList<String>,
    val thumbnail: String,
    val toiletNum: Int,//厕所数量
    val type: Type
)
