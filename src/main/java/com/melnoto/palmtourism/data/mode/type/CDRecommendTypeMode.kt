package com.melnoto.palmtourism.data.mode.type

// type: CDRecommendAdapter.RecommendTypes, 决定布局与排序; mode: 该行数据
class CDRecommendTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
