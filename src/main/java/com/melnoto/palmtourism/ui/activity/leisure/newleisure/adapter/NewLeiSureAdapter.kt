/*
 * Binds LeisureItem rows into item_new_leisure_list through the base data-binding adapter, then
 * loads each item's thumbnail into the head image view with ImageLoaderUtils.
 */
package com.melnoto.palmtourism.ui.activity.leisure.newleisure.adapter

import android.widget.ImageView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.LeisureItem
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils

class NewLeiSureAdapter():BaseDataBindingAdapter<LeisureItem>(R.layout.item_new_leisure_list, arrayListOf()) {

    override fun convert(helper: BaseDataBindingViewHolder, item: LeisureItem) {
        super.convert(helper, item)
        // Runs after super.convert, so the base binding is done first; the thumbnail URL goes to
        // img_new_food_head using mContext.
        ImageLoaderUtils.display(mContext,  helper.getView<ImageView>(R.id.img_new_food_head),item.thumbnail)
    }
}
