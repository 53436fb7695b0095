package com.melnoto.palmtourism.data.mode.user

//类型模型
data class CheckMarketModel(
    val objectId: String,
    val name: String,
    val subName: String,
    val link: String,
    val account: String,
    val password: String
)
