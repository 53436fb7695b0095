package com.melnoto.palmtourism.data.mode

// type: FoodetailAdapter.HoteDetaillType, 决定布局与排序; mode: 该行数据
class FoodsDetailMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
