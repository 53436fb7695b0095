package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.widget

object Utils {
    /** value held within [min, max]. */
    fun getFloat(value: Float, min: Float, max: Float): Float = Math.max(min, Math.min(max, value))
}
