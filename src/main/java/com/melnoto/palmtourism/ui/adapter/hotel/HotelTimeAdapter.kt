/*
 * Shows selectable text tags built from AccessType values, with one position at a time, held in
 * choose, highlighted, and passes taps to the base class's onItemClickListener. Because choose
 * starts at 0, the first tag stays selected until a tap changes it.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.AccessType
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import kotlinx.android.synthetic.main.hoteltime_item_layout.view.*

import java.util.ArrayList

import android.view.ViewGroup

class HotelTimeAdapter(var list: ArrayList<AccessType>) : BaseAdapter() {
    override fun getItemCount() = list.size
    private var choose = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position]
        holder.itemView.text.setBackgroundResource(R.drawable.selector_tag)
        holder.itemView.text.text = mode.value
        // The selected flag drives the selector_tag background, and the text color is set in both
        // branches so a recycled view never keeps an earlier green.
        holder.itemView.text.isSelected = position == choose
        if (position == choose) {
            holder.itemView.text.setTextColor(context!!.resources.getColor(R.color.green))
        } else {
            holder.itemView.text.setTextColor(context!!.resources.getColor(R.color.text_gray))
        }
        holder.itemView.text.setOnClickListener {
            choose = position
            // Rebinding every row clears the old highlight; e.g. tapping position 2 while choose
            // is 0 turns row 0 gray and row 2 green.
            notifyDataSetChanged()
            if (onItemClickListener != null)
                onItemClickListener!!.click(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.hoteltime_item_layout, parent
                , false)
        return CustomVhoder(view)
    }

}
