/*
 * Binds each RoomData in the list to a bed row showing its thumbnail, name and bottom price. Each
 * row has a booking button that either opens the login screen or posts the tapped room on the
 * event bus under EventCodes.JDYD. The list is changed in place, and clearData alone does not
 * refresh the view. To reload, call clearData and then addData, whose notifyDataSetChanged redraws
 * the rows.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.RoomData
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.data.statices.Statices
import com.melnoto.palmtourism.ui.activity.loginreg.LoginActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class BedAdapter(var list: ArrayList<RoomData>) : BaseAdapter() {

    var typeName:String?=null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position]!!
        ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.icon), mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.bed_name).text = mode.name
        holder.itemView.findViewById<TextView>(R.id.bed_price).text = "${mode.bottomPrice}"

        // Booking needs a logged-in user; otherwise open the login screen
        holder.itemView.findViewById<TextView>(R.id.bed_yd).setOnClickListener {
            if (Statices.userInfoMode == null) {
                AnkoInternals.internalStartActivity(context!!, LoginActivity::class.java, arrayOf())
            } else {
                // Subscribers receive the whole RoomData of the tapped row, captured when the row
                // was bound.
                WjEventBus.getInit().post(EventCodes.JDYD, mode)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // attachToRoot is false because the RecyclerView adds the row view itself.
        val view = inflater!!.inflate(R.layout.new_bed_item_layout, parent, false)
        return CustomVhoder(view)
    }

    fun clearData() {
        list!!.clear()
    }

    /**
     * Appends to the existing rows rather than replacing them, and duplicates are kept.
     */
    fun addData(roomData: ArrayList<RoomData>) {
        list!!.addAll(roomData)
        notifyDataSetChanged()
    }
}
