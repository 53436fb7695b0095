/*
 * Binds each CountyBannerBean to the hot-card row layout: after super.convert, Glide loads the
 * item's thumbnail into the card image, which is found through the synthetic view accessor.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter

import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import kotlinx.android.synthetic.main.item_county_hot_card.view.*

/**
 *  [卡片]列表页
 */
class CountyCardAdapter : BaseDataBindingAdapter<CountyBannerBean>(R.layout.item_county_hot_card) {

    override fun convert(helper: BaseDataBindingViewHolder, item: CountyBannerBean) {
        super.convert(helper, item)
        // Glide is tied to mContext, so the request follows that context's lifecycle.
        Glide.with(mContext).load(item.thumbnail).into(helper.itemView.img_county_hot_card)


    }
}
