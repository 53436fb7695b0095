package com.melnoto.palmtourism.data.mode.type

// type: VoiceGuideAdapter.HomeTypes, 决定布局与排序; mode: 该行数据
class VoiceGuideTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
