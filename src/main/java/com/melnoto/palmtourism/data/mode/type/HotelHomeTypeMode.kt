package com.melnoto.palmtourism.data.mode.type

// type: HotelHomeListAdapter.HotelTypes, 决定布局与排序; mode: 该行数据
class HotelHomeTypeMode {
    var type: Enum<*>? = null
    @JvmField
    var mode: Any? = null

    fun setMode(mode: Any?) {
        this.mode = mode
    }
}
