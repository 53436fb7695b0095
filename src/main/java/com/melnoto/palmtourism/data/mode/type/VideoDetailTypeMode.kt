package com.melnoto.palmtourism.data.mode.type

// type: LiveVideoDetailAdapter.HomeTypes, 决定布局与排序; mode: 该行数据
class VideoDetailTypeMode {
    lateinit var type: Enum<*>
    var mode: Any? = null
}
