/*
 * Lists a hotel's promotion tag strings, and each row's content is bound entirely by the base
 * adapter's convert.
 */
package melnoto.ui.module_special_offer.hotel.adapter

import melnoto.ui.module_core.view.base.BaseDataBindingAdapter
import melnoto.ui.module_core.view.base.BaseDataBindingViewHolder
import melnoto.ui.module_special_offer.R

class HotelTagsListAdapter:BaseDataBindingAdapter<String>(R.layout.item_hotel_tags) {

    override fun convert(helper: BaseDataBindingViewHolder, item: String) {
        super.convert(helper, item)

    }

}
