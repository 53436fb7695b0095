package com.melnoto.palmtourism.data.mode

// type: OldHotelDetailAdapter.HotelType, 决定布局与排序; mode: 该行数据
class OldHotelDetailMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
