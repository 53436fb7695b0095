package com.melnoto.palmtourism.data.mode.qa

// type: QADetailAdapter.QADetailTypes, 决定布局与排序; mode: 该行数据
class QADetailTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
