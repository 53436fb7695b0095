package com.melnoto.palmtourism.data.mode

//版本更新信息
data class UpdateMode(
    val version: Int,
    val imprint: String,
    val name: String,
    val url: String,
    val isForcedUpdate: Boolean
)
