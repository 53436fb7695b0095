package com.melnoto.palmtourism.data.mode

//推送消息
data class PushMode(val title: String, val content: String, val payload: Any?)
