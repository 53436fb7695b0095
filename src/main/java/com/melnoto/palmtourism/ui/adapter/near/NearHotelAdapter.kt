/*
 * Binds hotel records into RecyclerView rows, one row per list entry, and opens the hotel detail
 * screen when a row is tapped. onCreateViewHolder inflates one row layout. onBindViewHolder looks
 * up each child view by id on every bind and fills it from the item at that position.
 */
package com.melnoto.palmtourism.ui.adapter.near

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import java.util.ArrayList

class NearHotelAdapter() : BaseAdapter() {
    /**
     * Starts empty, so an adapter built with the no-argument constructor reports zero rows until a
     * list is assigned.
     */
    var list: ArrayList<HotelDataItem> = ArrayList()

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position)
        val data = mode
        ImageLoaderUtils.display(
            context,
            holder.itemView.findViewById<RImageView>(R.id.hotal_icon),
            mode.thumbnail
        )

        holder.itemView.findViewById<TextView>(R.id.hotal_name).text = data.name
        // Prefixes two spaces to the comment count, so a count of 12 is shown as "  12".
        holder.itemView.findViewById<TextView>(R.id.comment).text = "  " + data.commentCount
        holder.itemView.findViewById<TextView>(R.id.priced).text = data.minTicketPrice
        // Joins distance and category with a bullet; for example "1.2km" and "Spa" give "1.2km •
        // Spa".
        holder.itemView.findViewById<TextView>(R.id.areaaddress).text =
            data.distanceText + " • " + data.categorys

        holder.itemView.findViewById<TextView>(R.id.tags).text = data.categorys



        // The listener captures this position's item, so a tap passes that item's objectId under
        // the key "id" to the detail activity; the !! throws if the inherited context is null.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                AnkoInternals.internalStartActivity(
                    context!!,
                    OldHotelDetailActivity::class.java,
                    arrayOf("id" to mode.objectId)
                )
            }
        })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(
            inflater!!.inflate(
                R.layout.nearhotel_item_layout,
                parent, false
            )
        )
    }

    constructor(list: ArrayList<HotelDataItem>) : this() {
        this.list = list
    }


}
