/*
 * Shows CountyBannerBean entries as local specialty rows in item_pj_local_special_list.
 * super.convert handles the base data binding. Glide then puts each thumbnail into img_local_head.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.adapter

import com.bumptech.glide.Glide
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.ruffian.library.widget.RImageView

class PJSpecialAdapter : BaseDataBindingAdapter<CountyBannerBean>(R.layout.item_pj_local_special_list) {
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyBannerBean) {
        super.convert(helper, item)
        // The view is looked up again on every bind. That is needed because the row may be
        // recycled for another item.
        Glide.with(mContext).load(item.thumbnail).into(helper.itemView.findViewById<RImageView>(R.id.img_local_head))
    }
}
