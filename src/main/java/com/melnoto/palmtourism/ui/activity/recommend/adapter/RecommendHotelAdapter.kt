/*
 * Binds each recommended hotel row: after the base adapter's binding, the hotel thumbnail is
 * loaded into the header image with rounded corners.
 */
package com.melnoto.palmtourism.ui.activity.recommend.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView
import melnoto.ui.module_core.view.base.BaseDataBindingAdapter
import melnoto.ui.module_core.view.base.BaseDataBindingViewHolder

//推荐的酒店
class RecommendHotelAdapter : BaseDataBindingAdapter<RecommendListBean.Item.LineTripRecord.Hotel>(R.layout.item_recommend_hotel_list) {

    override fun convert(helper: BaseDataBindingViewHolder, item: RecommendListBean.Item.LineTripRecord.Hotel) {
        super.convert(helper, item)

        // The image view is looked up on every bind, so the row layout must contain an RImageView
        // with the id img_header.
        ImageLoaderUtils.displayCorner(
            mContext,
            helper.itemView.findViewById<RImageView>(R.id.img_header),
            item.thumbnail
        )


    }
}
