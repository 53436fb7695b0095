/*
 * Shows recommended travel routes in item_travelagency_detail_recommend rows. The base adapter
 * binds each route, then convert loads its thumbnail into img_travel_good_head through
 * ImageLoaderUtils.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.adapter

import android.widget.ImageView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean
import com.melnoto.palmtourism.util.ImageLoaderUtils

class TravelDetailRecommendAdapter : BaseDataBindingAdapter<TravelDetailbean.TravelRoute>(R.layout.item_travelagency_detail_recommend, mutableListOf()) {
    override fun convert(helper: BaseDataBindingViewHolder, item: TravelDetailbean.TravelRoute) {
        super.convert(helper, item)
        ImageLoaderUtils.display(mContext,helper.getView<ImageView>(R.id.img_travel_good_head),item.thumbnail)
    }

}
