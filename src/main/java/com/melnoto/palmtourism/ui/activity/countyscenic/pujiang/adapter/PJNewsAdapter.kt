/*
 * Shows news items in a list. super.convert does the base class's data-binding work first. Glide
 * then loads the item's thumbnail into the img_new_head view of the item_pj_travel_tips_list row.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.adapter

import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.ruffian.library.widget.RImageView

class PJNewsAdapter : BaseDataBindingAdapter<NewItem>(R.layout.item_pj_travel_tips_list) {
    override fun convert(helper: BaseDataBindingViewHolder, item: NewItem) {
        super.convert(helper, item)
        // Glide.with(mContext) ties the image request to the adapter's context. A row that is
        // reused gets a new load for its new item.
        Glide.with(mContext).load(item.thumbnail).into(helper.itemView.findViewById<RImageView>(R.id.img_new_head))
    }
}
