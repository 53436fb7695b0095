/*
 * Binds each NewItem row of touristnews_item_layout through the base data-binding adapter, then
 * loads the item's thumbnail into the row's icon view.
 */
package com.melnoto.palmtourism.ui.adapter.tourism

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils
import kotlinx.android.synthetic.main.touristnews_item_layout.view.*

class NewTouristNewsAdapter : BaseDataBindingAdapter<NewItem>(R.layout.touristnews_item_layout) {

    override fun convert(helper: BaseDataBindingViewHolder, item: NewItem) {
        super.convert(helper, item)
        // The image is loaded separately with ImageLoaderUtils after the base convert has run,
        // using the adapter's mContext.
        ImageLoaderUtils.display(mContext, helper.itemView.icon, item.thumbnail)
    }
}
