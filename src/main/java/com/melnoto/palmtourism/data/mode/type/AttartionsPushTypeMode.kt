package com.melnoto.palmtourism.data.mode.type

// type: AttractionPushAdapter.HomeTypes, 决定布局与排序; mode: 该行数据
class AttartionsPushTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
