/*
 * Single-choice strip of type tabs. Each bind marks the item at choosed as selected. A tap moves
 * choosed, rebinds every row so the old highlight clears, and then tells the listener.
 */
package com.melnoto.palmtourism.ui.adapter.generated

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.SupportItem
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * The strip of type tabs; [choosed] is the highlighted one.
 */
class GeneratedPushAdapter(var list: ArrayList<SupportItem>) : BaseAdapter() {
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    var choosed = 0

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val text = holder.itemView.findViewById<TextView>(R.id.route_type_text)
        text.text = list[position].name
        text.isSelected = choosed == position
        holder.itemView.setOnClickListener {
            choosed = position
            // The whole range is rebound because the previously highlighted row must also be
            // redrawn as unselected.
            notifyItemRangeChanged(0, itemCount)
            onItemClickListener?.click(it, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.route_type, parent, false))
    }
}
