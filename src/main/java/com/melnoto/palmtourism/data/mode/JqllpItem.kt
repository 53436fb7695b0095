/*
 * Immutable row record for a multi-item list adapter, which picks each row's layout from the type
 * that getItemType reports.
 */
package com.melnoto.palmtourism.data.mode

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Weather may be null, so readers must check it before use.
 */
data class JqllpItem(
    val Level: String,
    val areaCodePath: String,
    val betterPersonNum: Int,
    val color: String,
    val count: Int,
    val countPre: Double,
    val maxPersonNum: Int,
    val name: String,
    val openName: String,
    val state: String,
    val thumbnail: String,
    val weather: Weather?,
    val objectId: String,
    val itemNewType:Int = 1 // view type reported to the multi-item adapter
) : MultiItemEntity{
    /**
     * Unless the caller passes another itemNewType, every row reports type 1.
     */
    override fun getItemType(): Int {
        return itemNewType
    }
}
