/*
 * Binds each live-list item into the item_new_live_list layout through the data-binding base
 * adapter. It then loads the item's thumbnail into the img_live_head view with rounded corners
 * through ImageLoaderUtils.
 */
package com.melnoto.palmtourism.mvvm.ui.live.adapter

import android.widget.ImageView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.mvvm.ui.live.bean.NewChengDuLiveBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils

// 直播列表
class NewIndexLiveListAdapter :
    BaseDataBindingAdapter<NewChengDuLiveBean.Item>(R.layout.item_new_live_list) {

    override fun convert(helper: BaseDataBindingViewHolder, item: NewChengDuLiveBean.Item) {
        // The base adapter handles the item before the image load, so dropping this call would
        // skip that handling.
        super.convert(helper, item)
        // thumbnail
        ImageLoaderUtils.displayCorner(
            mContext, helper.getView<ImageView>(R.id.img_live_head),
            item.thumbnail
        )
    }

}
