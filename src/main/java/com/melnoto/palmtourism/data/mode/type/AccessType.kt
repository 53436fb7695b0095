package com.melnoto.palmtourism.data.mode.type

//标签: value 文字, color 背景色
data class AccessType(val value: String, val color: String, val desc: String? = null)
