/*
 * A row holding a Long type code and an untyped data object.
 */
package com.melnoto.palmtourism.data.mode.type

class HistoryTypeMode {
    var type: Long = 0
    var mode: Any? = null
}
