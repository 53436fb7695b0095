/*
 * Pairs an arbitrary model object with a view-type code for a multi-type list. getItemType returns
 * mItemType, which defaults to 0, the same value as TYPE_TOP.
 */
package com.melnoto.palmtourism.ui.activity.tourism.route.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @description 路线的详情
 */
class RouteDetailBean : MultiItemEntity {

    companion object {
        val TYPE_TOP: Int = 0
        val TYPE_COMMONT = 1
        val TYPE_DETAIL = 2
    }

    var mItemType: Int = 0

    var model: Any? = null

    override fun getItemType(): Int {
        return mItemType
    }
}
