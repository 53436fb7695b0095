package com.melnoto.palmtourism.data.mode

import java.io.Serializable

//景区排行 (作为 Intent extra 传递)
data class ScenicSpot(
    val thumbnail: String,
    val name: String,
    val sort: String,
    val fromObjectId: String
) : Serializable
