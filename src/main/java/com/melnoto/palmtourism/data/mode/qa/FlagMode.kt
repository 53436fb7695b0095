package com.melnoto.palmtourism.data.mode.qa

//问答标签
data class FlagMode(val objectId: String, val name: String, val useCount: Int)
