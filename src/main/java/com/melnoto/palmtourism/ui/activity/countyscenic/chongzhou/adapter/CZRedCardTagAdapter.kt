/*
 * Drives a tag strip whose rows show each item's isSelected flag. setCurrentSelected moves the
 * selection to one index and refreshes only the rows whose flag changed.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder

class CZRedCardTagAdapter     : BaseDataBindingAdapter<CountyBannerBean>(R.layout.item_cz_recommend_tag){
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyBannerBean) {
        super.convert(helper, item)
        // Assigned on every bind, true or false, so a recycled row never keeps an earlier
        // highlight.
        helper.itemView.isSelected=item.isSelected
    }
    fun  setCurrentSelected(position: Int){
        // clear the previous selection before marking the new one
        for ((index, item) in mData.withIndex()) {
            if (item.isSelected) {
                item.isSelected=false
                notifyItemChanged(index)
            }
        }

        // The new flag is set after the loop so the loop cannot clear it again, and position must
        // be a valid mData index.
        mData[position].isSelected=true
        notifyItemChanged(position)
    }
}
