/*
 * Binds route items to the item_play_route_list layout: the data-binding base class fills the row,
 * then the route thumbnail is loaded into the header image.
 */
package com.melnoto.palmtourism.ui.activity.tourism.route.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.tourism.TourismRoute
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView

/**
 * @description 路线的适配器
 */
class PlayRouteListAdapter : BaseDataBindingAdapter<TourismRoute>(R.layout.item_play_route_list, mutableListOf()) {
    override fun convert(helper: BaseDataBindingViewHolder, item: TourismRoute) {
        super.convert(helper, item)
        // Runs after super.convert on every bind, so a reused row gets the current route's
        // thumbnail.
        ImageLoaderUtils.display(mContext,helper.itemView.findViewById<RImageView>(R.id.img_play_route_head),item.thumbnail)
    }

}
