package com.melnoto.palmtourism.data.mode

//更多主页分类
data class MoreTypeMode(
    val colour: String,
    val list: List<MoreTypeItemMode>,
    val name: String,
    val objectId: String
)
