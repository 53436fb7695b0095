/*
 * A list row pairing an enum view type with its data, with explicit accessors so Java code can
 * read and set both.
 */
package com.melnoto.palmtourism.data.mode.type

// type: AttractionTypeAdapter.HomeTypes, 决定布局与排序; mode: 该行数据
class AttartionsTypeMode {
    @JvmField
    var type: Enum<*>? = null
    @JvmField
    var mode: Any? = null

    fun getType() = type

    fun setType(type: Enum<*>?) {
        this.type = type
    }

    fun setMode(mode: Any?) {
        this.mode = mode
    }
}
