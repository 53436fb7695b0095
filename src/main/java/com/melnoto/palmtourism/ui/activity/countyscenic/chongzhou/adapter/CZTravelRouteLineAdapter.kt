/*
 * Binds travel route entries to fixed-size cards. Each bind replaces the row's layout params with
 * a 112 by 163 dp size and a 5 dp right margin. It then sets a 1-based index label and loads the
 * thumbnail with Glide.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder

import module.ui.dropmenu.ScreenUtil

class CZTravelRouteLineAdapter
    : BaseDataBindingAdapter<CountyBannerBean>(R.layout.item_cz_travel_route_list){

    override fun convert(helper: BaseDataBindingViewHolder, item: CountyBannerBean) {
        super.convert(helper, item)
        // Params are rebuilt on every bind, so each card keeps this size even when a recycled view
        // arrives with other params.
        val layoutParams = RelativeLayout.LayoutParams(ScreenUtil.dp2px(mContext, 112f), ScreenUtil.dp2px(mContext, 163f))
        layoutParams.rightMargin = ScreenUtil.dp2px(mContext, 5f)
        helper.itemView.layoutParams = layoutParams
        // 1-based position number shown on the item
        helper.binding.setVariable(22,(helper.layoutPosition +1).toString())

        // Loads through Glide directly rather than through ImageLoaderUtils.
        Glide.with(mContext).load(item.thumbnail).into(helper.getView(R.id.img_cz_travel_guide) as ImageView)
    }
}
