/*
 * Binds CountyBannerBean entries to the travel-strategy child row, running super.convert and then
 * loading each thumbnail into img_travel_scenic via ImageLoaderUtils.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils
import kotlinx.android.synthetic.main.item_county_travel_strategy_child.view.*

/**
 *  [旅游攻略]列表 二级页
 */
class CountyTravelStrategyAdapter : BaseDataBindingAdapter<CountyBannerBean>(R.layout.item_county_travel_strategy_child) {

    override fun convert(helper: BaseDataBindingViewHolder, item: CountyBannerBean) {
        super.convert(helper, item)
        // The image view is reached through the synthetic accessor generated for
        // item_county_travel_strategy_child, so it must exist in that layout.
        ImageLoaderUtils.display(mContext, helper.itemView.img_travel_scenic, item.thumbnail)

    }
}
