/*
 * Binds red-card banner entries to list rows. The base binding fills the row's bound fields first,
 * then the entry's thumbnail is loaded into the row's image view through ImageLoaderUtils.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter

import android.widget.ImageView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils

class CZRedCardListAdapter : BaseDataBindingAdapter<CountyBannerBean>(R.layout.item_cz_red_card_list){
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyBannerBean) {
        super.convert(helper, item)
        // The cast requires img_red_card in the item layout to be an ImageView.
        ImageLoaderUtils.display(mContext,helper.getView(R.id.img_red_card) as ImageView,item.thumbnail)
    }
}
