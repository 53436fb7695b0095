package com.melnoto.palmtourism.data.mode.tourism

// type: TourismListAdapter.TourismTypes, 决定布局与排序; mode: 该行数据
class TourismTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
