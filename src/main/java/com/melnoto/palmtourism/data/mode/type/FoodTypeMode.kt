package com.melnoto.palmtourism.data.mode.type

// type: FoodListAdapter.FoodTypes, 决定布局与排序; mode: 该行数据
class FoodTypeMode {
    var type: Enum<*>? = null
    var mode: Any? = null
}
