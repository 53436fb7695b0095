/*
 * Lays out travel-route cards so that three fit across the screen with a fixed aspect ratio. Each
 * bind passes the row's number to the binding and resizes the item view. It then loads the
 * thumbnail into img_cz_travel_guide.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.adapter

import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder

import module.ui.dropmenu.ScreenUtil

class PJTravelRouteLineAdapter : BaseDataBindingAdapter<CountyBannerBean>(R.layout.item_cz_travel_route_list) {
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyBannerBean) {
        super.convert(helper, item)
        // 绑定每一个item的序号
        helper.binding.setVariable(22, (helper.layoutPosition + 1).toString())
        // Example: a 1080 px screen at density 3 gives (1080 − 105) / 3 = 325 px. The division is
        // integer division.
        val imgWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext, 35f)) / 3
        // For a 325 px width this gives 474.5, which toInt() cuts to a height of 474.
        val imgHeight = imgWidth * 1.46
        val rvParams = RelativeLayout.LayoutParams(imgWidth, imgHeight.toInt())
        rvParams.rightMargin = ScreenUtil.dp2px(mContext, 5f)
        // This replaces the item's layout params on every bind. The 5 dp right margin sets the gap
        // between cards.
        helper.itemView.layoutParams = rvParams
        Glide.with(mContext).load(item.thumbnail)
            .into(helper.getView<ImageView>(R.id.img_cz_travel_guide))
    }
}
