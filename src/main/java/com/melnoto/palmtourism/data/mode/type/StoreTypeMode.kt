package com.melnoto.palmtourism.data.mode.type

// type: StoreAdapter.StoreTypes, 决定布局与排序; mode: 该行数据
class StoreTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
