package com.melnoto.palmtourism.data.mode.type

// type: HomeHotelDetailAdapter.HotelType, 决定布局与排序; mode: 该行数据
class HomeHotelDTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
