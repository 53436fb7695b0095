package com.melnoto.palmtourism.data.mode.tourism

import com.melnoto.palmtourism.data.mode.type.Type

//旅游线路
data class TourismRoute(
    val objectId: String,
    val name: String,
    val thumbnail: String,
    val price: Int,
    val travelAgency: String,
    val typeName: String,
    val type: Type,
    val colorList: List<String>
)
