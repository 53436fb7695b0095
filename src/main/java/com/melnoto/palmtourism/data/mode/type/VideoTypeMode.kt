package com.melnoto.palmtourism.data.mode.type

// type: LiveVideoAdapter.HomeTypes, 决定布局与排序; mode: 该行数据
class VideoTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
