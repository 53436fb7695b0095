package com.melnoto.palmtourism.data.mode.type

// type: LersureDetailAdapter.LersuerDetaillType (ui.adapter 与 ui.adapter.leisure 两版), 决定布局与排序; mode: 该行数据
class LersuerDetaillTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
