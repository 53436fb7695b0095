/*
 * Renders top scenic spots from CountyDetailBean's scenic list in the top-scenic row, calling
 * super.convert and then loading each thumbnail into img_top_scenic through ImageLoaderUtils.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.adapter

import android.widget.ImageView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils

/**
 * Starts with an empty mutable list, so rows appear only once data is added to the adapter.
 */
class CountyDetailTopScenicAdapter : BaseDataBindingAdapter<CountyDetailBean.ScenicList.Item>(R.layout.item_county_top_scenic, mutableListOf()) {
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyDetailBean.ScenicList.Item) {
        super.convert(helper, item)
        ImageLoaderUtils.display(mContext, helper.getView<ImageView>(R.id.img_top_scenic), item.thumbnail)
    }
}
