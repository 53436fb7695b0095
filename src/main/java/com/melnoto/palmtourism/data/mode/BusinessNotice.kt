package com.melnoto.palmtourism.data.mode

//营业公告
data class BusinessNotice(val objectId: String, val title: String, val url: String)
