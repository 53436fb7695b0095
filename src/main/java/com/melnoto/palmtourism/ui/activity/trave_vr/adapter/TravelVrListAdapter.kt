/*
 * Binds one VR list row: the base adapter does the data binding, then this code loads the rounded
 * thumbnail and writes the item's areas into a text view, one after another, each followed by a
 * space.
 */
package com.melnoto.palmtourism.ui.activity.trave_vr.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.ui.activity.trave_vr.bean.NewVrListBean
import com.melnoto.palmtourism.util.ImageLoaderUtils
import kotlinx.android.synthetic.main.item_travel_vr_list.view.*

class TravelVrListAdapter : BaseDataBindingAdapter<NewVrListBean.Item>(R.layout.item_travel_vr_list) {
    override fun convert(helper: BaseDataBindingViewHolder, item: NewVrListBean.Item) {
        super.convert(helper, item)
        ImageLoaderUtils.displayCorner(mContext, helper.itemView.img_vr_list, item.vrs.thumbnail)
        // Rows are recycled and the loop below only appends, so the text must be cleared first or
        // the previous item's areas stay in front. For areas ["A", "B"] the result is "A B " with
        // a trailing space.
        helper.itemView.tv_vr_areas.text = ""
        item.areas.forEach {
            helper.itemView.tv_vr_areas.append("$it ")
        }
    }
}
