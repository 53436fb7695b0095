/*
 * Binds route-type filter chips to item_travel_route_filter: the data-binding base class fills the
 * row, and the chip's selected state mirrors the item's isSelected flag.
 */
package com.melnoto.palmtourism.ui.activity.tourism.route.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.tourism.RouteType
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.ruffian.library.widget.RTextView

/**
 * @description 遨游路线筛选的适配器
 */
class TravelRouteFilterAdapter : BaseDataBindingAdapter<RouteType>(R.layout.item_travel_route_filter, mutableListOf()) {
    override fun convert(helper: BaseDataBindingViewHolder, item: RouteType) {
        super.convert(helper, item)
        val view = helper.getView<RTextView>(R.id.tv_travel_route_filter)
        // This is set on every bind, whether true or false, so a reused chip never keeps the
        // previous item's selection. A changed flag shows only after the row is bound again.
        view.isSelected = item.isSelected
    }


}
