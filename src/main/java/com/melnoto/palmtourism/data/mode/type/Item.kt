package com.melnoto.palmtourism.data.mode.type

//景区列表项
data class Item(
    val objectId: String,
    val name: String,
    val thumbnail: String,
    val areas: List<String>,
    val distanceText: String,
    val levelText: String?,
    val accessType: ArrayList<AccessType>?,
    val address: String,
    val topicTypeList: ArrayList<String>,
    val latitude: Double,
    val longitude: Double,
    val digest: String
)
