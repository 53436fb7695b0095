/*
 * Binds scenic-spot items from the county detail data into item_pj_scenic_list rows. Base data
 * binding runs first, then the thumbnail is shown in img_scenic_head.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView

class PuJiangScenicAdapter : BaseDataBindingAdapter<CountyDetailBean.ScenicList.Item>(R.layout.item_pj_scenic_list) {
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyDetailBean.ScenicList.Item) {
        super.convert(helper, item)
        // Uses ImageLoaderUtils instead of calling Glide directly as the sibling adapters do.
        ImageLoaderUtils.display(mContext, helper.itemView.findViewById<RImageView>(R.id.img_scenic_head), item.thumbnail)
    }
}
