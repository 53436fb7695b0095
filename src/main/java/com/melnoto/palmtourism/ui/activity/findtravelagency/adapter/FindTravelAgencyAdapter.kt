/*
 * Lists travel agencies in item_find_travel_agency rows. The base adapter binds each item. convert
 * then loads the item's thumbnail and gives every row one of four color themes based on its
 * position.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.findtravelagency.FindTravelAgencyListBean
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView

class FindTravelAgencyAdapter  : BaseDataBindingAdapter<FindTravelAgencyListBean.Item>(R.layout.item_find_travel_agency, mutableListOf()) {


    /**
     * The three arrays are read with the same index, so entry i of each array forms one theme.
     * Each array must hold at least four entries to match the % 4 in convert.
     */
    var text_colors = arrayOf("#478701", "#9E6001", "#01866B", "#4F15AF")
    var bg_colors = arrayOf(R.drawable.bg_travel_1, R.drawable.bg_travel_2, R.drawable.bg_travel_3, R.drawable.bg_travel_4)
    var imgs = arrayOf(R.mipmap.location1, R.mipmap.location2, R.mipmap.location3, R.mipmap.location4)

    override fun convert(helper: BaseDataBindingViewHolder, item: FindTravelAgencyListBean.Item) {
        super.convert(helper, item)
        ImageLoaderUtils.display(mContext,helper.itemView.findViewById<RImageView>(R.id.img_travel_agency_head),item.thumbnail)
        // layoutPosition % 4 picks the theme. Rows at positions 0 and 4 both get bg_travel_1, text
        // "#478701" and location1, and position 5 gets the second set. All of these are set on
        // every bind because recycled views would otherwise keep an earlier row's theme.
        helper.itemView.findViewById<CardView>(R.id.card_find_travel).setBackgroundResource(bg_colors[helper.layoutPosition % 4])
        helper.itemView.findViewById<TextView>(R.id.tv_distance).setTextColor(Color.parseColor(text_colors[helper.layoutPosition % 4]))
        helper.itemView.findViewById<TextView>(R.id.tv_name).setTextColor(Color.parseColor(text_colors[helper.layoutPosition % 4]))
        helper.itemView.findViewById<TextView>(R.id.tv_sub_title).setTextColor(Color.parseColor(text_colors[helper.layoutPosition % 4]))
        helper.itemView.findViewById<ImageView>(R.id.img_location).setImageResource(imgs[helper.layoutPosition % 4])
    }
}
