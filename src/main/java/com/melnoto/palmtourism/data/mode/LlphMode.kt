package com.melnoto.palmtourism.data.mode

//景区流量排行
data class LlphMode(val list: ArrayList<JqllpItem>, val pushtime: String)
