/*
 * Binds scenic spot items to rows and highlights the chosen item. convert loads the head image
 * and, from the item's isSelected flag, scales the row to 1.4 or back to 1.0. It also sets the
 * ln_back view's selected state. setCurrentData clears every flag, marks the given index, then
 * refreshes the whole list.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RLinearLayout

class ChongZhouScenicAdapter : BaseDataBindingAdapter<CountyDetailBean.ScenicList.Item>(R.layout.item_cz_scenic_list){
    override fun convert(helper: BaseDataBindingViewHolder, item: CountyDetailBean.ScenicList.Item) {
        super.convert(helper, item)
        ImageLoaderUtils.display(mContext,helper.itemView.findViewById<RImageView>(R.id.img_scenic_head),item.thumbnail)
        // the selected item is shown enlarged
        if (item.isSelected){
            // Both branches set the scale so recycled rows lose an earlier enlargement. View
            // scaling does not change the row's measured layout size.
            helper.itemView.scaleX= 1.4f
            helper.itemView.scaleY= 1.4f
        }else{
            helper.itemView.scaleX= 1.0f
            helper.itemView.scaleY= 1.0f
        }
        val  ln_back = helper.itemView.findViewById(R.id.ln_back) as RLinearLayout
        ln_back.isSelected=item.isSelected
    }

    fun setCurrentData(firstPosition: Int) {
        mData.forEach { item->
            item.isSelected=false
        }
        // firstPosition must be a valid mData index. Unlike the tag adapter, this redraws every
        // row through notifyDataSetChanged.
        mData[firstPosition].isSelected=true
        notifyDataSetChanged()
    }

}
