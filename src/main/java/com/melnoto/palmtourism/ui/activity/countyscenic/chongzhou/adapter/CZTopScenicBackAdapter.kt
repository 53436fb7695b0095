/*
 * Binds the county detail's banner entries to rows of a background list, loading each banner's
 * thumbnail into the row's img_thum view after the base binding runs.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter

import android.widget.ImageView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils

class CZTopScenicBackAdapter
    : BaseDataBindingAdapter<CountyDetailBean.BannerBean>(R.layout.item_cz_top_scenic_back){
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyDetailBean.BannerBean) {
        super.convert(helper, item)
        // Looks the view up from itemView on each bind instead of using helper.getView, with the
        // type given by the generic argument.
        ImageLoaderUtils.display(mContext,helper.itemView.findViewById<ImageView>(R.id.img_thum),item.thumbnail)
    }
}
