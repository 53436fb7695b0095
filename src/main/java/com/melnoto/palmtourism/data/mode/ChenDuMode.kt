package com.melnoto.palmtourism.data.mode

// type: ChendDuListAdapter.ChenDuTypes, 决定布局与排序; mode: 该行数据
class ChenDuMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
