/*
 * Binds MoreTypeItemMode items to item_culture_service_list rows through the shared data-binding
 * adapter base, then loads each item's image.
 */
package com.melnoto.palmtourism.ui.adapter.culture

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.MoreTypeItemMode
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils
import kotlinx.android.synthetic.main.item_culture_service_list.view.*

class IndexCultureListAdapter :
        BaseDataBindingAdapter<MoreTypeItemMode>(R.layout.item_culture_service_list) {
    override fun convert(helper: BaseDataBindingViewHolder, item: MoreTypeItemMode) {
        super.convert(helper, item)
        // This runs after the base convert and loads the item's thumbnail into img_culture_head
        // using the adapter's mContext.
        ImageLoaderUtils.display(mContext, helper.itemView.img_culture_head, item.thumbnail)
    }


}
