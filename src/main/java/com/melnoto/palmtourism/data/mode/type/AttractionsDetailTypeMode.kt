/*
 * A detail list row: an enum view type plus its data, with mode also exposed as a Java field.
 */
package com.melnoto.palmtourism.data.mode.type

// type: AttractionsDetailAdapter.AttractionsType, 决定布局与排序; mode: 该行数据
class AttractionsDetailTypeMode {
    var type: Enum<*>? = null
    @JvmField
    var mode: Any? = null

    fun setMode(mode: Any?) {
        this.mode = mode
    }
}
