package com.melnoto.palmtourism.data.mode.type

// type: GeneratedDetailAdapter.GeneratedType, 决定布局与排序; mode: 该行数据
class GeneratedDetailTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
