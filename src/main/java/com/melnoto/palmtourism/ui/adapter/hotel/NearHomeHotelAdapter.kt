/*
 * Binds HomeHotelModeItem entries into cards showing a thumbnail, name, room layout, area, price
 * and distance, and opens HomeHotelDetailActivity with the entry's objectId when a card is tapped.
 * The list comes from the secondary constructor or the list property, and the row count equals its
 * size, so an empty list shows no rows.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HomeHotelModeItem
import com.melnoto.palmtourism.ui.activity.hotel.HomeHotelDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import kotlinx.android.synthetic.main.nearhomehotel_item_layout.view.*

import java.util.ArrayList

class NearHomeHotelAdapter():BaseAdapter() {

    var  list= ArrayList<HomeHotelModeItem>()

    constructor(list: ArrayList<HomeHotelModeItem>):this(){
         this.list=list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.nearhomehotel_item_layout, parent
                , false)
        return CustomVhoder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = list[position]
        ImageLoaderUtils.display(context,
                holder.itemView.hotal_icon, data.thumbnail)
        holder.itemView.hotal_name.text = data.name
        // 距离

        holder.itemView.distance.text = data.distanceName

        // The summary joins the counts and the area name; e.g. roomNum 2, drawingRoomNum 1,
        // toiletNum 4 and areaName X give 2室1厅4人 ‧ X.
        holder.itemView.type.text =  "${data.roomNum}室${data.drawingRoomNum}厅${data.toiletNum}人 ‧ ${data.areaName}"
        // bottomPrice is shown in its plain toString form, with no currency sign added here.
        holder.itemView.priced.text = data.bottomPrice.toString()
        // distanceName appears twice: as is in distance, and after the 距该房源 prefix in
        // distance_text.
        holder.itemView.distance_text.text = "距该房源${data.distanceName}"
        holder.itemView.setOnClickListener {
            AnkoInternals.internalStartActivity(context!!, HomeHotelDetailActivity::class.java,
                    arrayOf("id" to data.objectId))
        }
    }


}
