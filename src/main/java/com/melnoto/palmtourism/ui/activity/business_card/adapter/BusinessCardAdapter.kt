/*
 * Binds each BusinessCardBean to the item_business_card_list layout for the business-card grid. It
 * lets the base data-binding adapter do its default binding first, then loads the bean's thumbnail
 * with rounded corners into the card's RImageView.
 */
package com.melnoto.palmtourism.ui.activity.business_card.adapter

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.business_card.bean.BusinessCardBean
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingAdapter
import com.melnoto.palmtourism.ui.activity.findtravelagency.adapter.BaseDataBindingViewHolder
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView

class BusinessCardAdapter : BaseDataBindingAdapter<BusinessCardBean>(R.layout.item_business_card_list) {

    override fun convert(helper: BaseDataBindingViewHolder, item: BusinessCardBean) {
        super.convert(helper, item)

        ImageLoaderUtils.displayCorner(mContext, helper.itemView.findViewById<RImageView>(R.id.img_business_card_list), item.thumbnail)
    }
}
