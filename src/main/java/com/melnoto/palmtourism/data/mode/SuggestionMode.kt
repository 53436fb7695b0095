package com.melnoto.palmtourism.data.mode

//我的投诉建议
data class SuggestionMode(
    val objectId: String,
    val typeCode: String,
    val sysNo: String,
    val createDateText: String,
    val suggestContent: String,
    val audioTime: Int,
    val type: String,
    val audioUrl: String
)
