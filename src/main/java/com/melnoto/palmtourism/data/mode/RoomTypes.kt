package com.melnoto.palmtourism.data.mode

//床型
data class BedType(val objectId: String, val name: String)

//早餐、窗户、民宿类型: 与床型同为 objectId/name 对象
typealias BreakfastType = BedType
typealias WindowType = BedType
typealias GuesthouseType = BedType
