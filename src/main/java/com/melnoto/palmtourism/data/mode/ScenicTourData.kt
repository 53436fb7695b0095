package com.melnoto.palmtourism.data.mode

//景区导览
data class ScenicTourData(
    val thumbnail: String,
    val areaCodePathText: String,
    val name: String,
    val guideCountText: String,
    val levelText: String,
    val distanceText: String,
    val objectId: String?,
    val link: String?
)
