package com.melnoto.palmtourism.data.mode.type

// type: LeiSureAdapter.LeisureTypes (ui.adapter 与 ui.adapter.leisure 两版), 决定布局与排序; mode: 该行数据
class LeisureTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
