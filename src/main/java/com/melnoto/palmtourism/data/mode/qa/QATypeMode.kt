package com.melnoto.palmtourism.data.mode.qa

// type: QAListAdapter.QATypes, 决定布局与排序; mode: 该行数据
class QATypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
