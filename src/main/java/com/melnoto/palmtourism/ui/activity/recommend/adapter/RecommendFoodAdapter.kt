/*
 * Binds one recommended food entry from a trip record into a row of the nested food list. The
 * parent scenic adapter fills it and handles clicks. Besides the base binding, it loads the
 * thumbnail with rounded corners.
 */
package com.melnoto.palmtourism.ui.activity.recommend.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView

import melnoto.ui.module_core.view.base.BaseDataBindingAdapter
import melnoto.ui.module_core.view.base.BaseDataBindingViewHolder

class RecommendFoodAdapter() :
    BaseDataBindingAdapter<RecommendListBean.Item.LineTripRecord.Food>(R.layout.item_recommend_food_list) {
    override fun convert(
        helper: BaseDataBindingViewHolder,
        item: RecommendListBean.Item.LineTripRecord.Food
    ) {
        super.convert(helper, item)
        // The base convert is called first so the data binding gets the item before the image is
        // loaded.
        ImageLoaderUtils.displayCorner(mContext, helper.itemView.findViewById<RImageView>(R.id.img_header), item.thumbnail)
    }
}
