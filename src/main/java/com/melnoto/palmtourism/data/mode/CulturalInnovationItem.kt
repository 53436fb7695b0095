package com.melnoto.palmtourism.data.mode

//文创地点
data class CulturalInnovationItem(
    val name: String,
    val type: Int,
    val latitude: Double,
    val longitude: Double,
    val areas: List<String>,
    val address: String,
    val phone: String,
    val museumInfo: MuseumInfo
)
