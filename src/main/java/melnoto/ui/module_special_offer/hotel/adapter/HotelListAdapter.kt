/*
 * Binds each hotel list row by running the base adapter's binding, loading the thumbnail with
 * Glide and filling a nested list of promotion tags.
 */
package melnoto.ui.module_special_offer.hotel.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import melnoto.ui.module_core.view.base.BaseDataBindingAdapter
import melnoto.ui.module_core.view.base.BaseDataBindingViewHolder
import melnoto.ui.module_special_offer.R
import melnoto.ui.module_special_offer.hotel.bean.HotelListBean

class HotelListAdapter:BaseDataBindingAdapter<HotelListBean.Item>(R.layout.item_special_hotel_list) {

    override fun convert(helper: BaseDataBindingViewHolder, item: HotelListBean.Item) {
        super.convert(helper, item)
        // Glide clears any earlier request on this recycled ImageView before it loads the new
        // thumbnail.
        Glide.with(mContext).load(item.thumbnail).into(helper.getView<ImageView>(R.id.img_hotel_head))
        var tagsAdapter:HotelTagsListAdapter
        // Row views are recycled, so a tag adapter already attached by an earlier bind is reused
        // with only its data swapped. A new adapter is created only the first time this row view
        // is bound.
        if(helper.itemView.findViewById<RecyclerView>(R.id.recycler_tags).adapter != null){
           tagsAdapter = helper.itemView.findViewById<RecyclerView>(R.id.recycler_tags).adapter as HotelTagsListAdapter
            tagsAdapter.setNewData(item.promoteKeyList)

        }else{
            tagsAdapter = HotelTagsListAdapter()
            helper.itemView.findViewById<RecyclerView>(R.id.recycler_tags).adapter = tagsAdapter
            tagsAdapter.setNewData(item.promoteKeyList)
        }

    }
}
