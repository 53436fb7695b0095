/*
 * Lists ticket prices from a TicketPrice list, filling name, description, digest and discounted
 * price into each ticked_item_layout row.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.TicketPrice
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class TickedAdapter : BaseAdapter {
    /**
     * Taken from list.size once in the constructor and returned by getItemCount; later changes to
     * the list need count updated and a notify call before rows appear or disappear.
     */
    var count: Int
    var list: ArrayList<TicketPrice>

    constructor(list: ArrayList<TicketPrice>) : super() {
        this.list = list
        this.count = list.size
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Guards against count exceeding the list, e.g. count 3 with two entries: the third row
        // returns early and keeps whatever its view already showed.
        if (position >= list.size)
            return
        val mode = list[position]
        holder.itemView.findViewById<TextView>(R.id.ticked_name).text = mode.ticketName
        holder.itemView.findViewById<TextView>(R.id.ticked_desc).text = mode.ticketDesc
        holder.itemView.findViewById<TextView>(R.id.ticked_text).text = mode.ticketDigest
        // The discounted price is shown with a ￥ prefix joined by string concatenation.
        holder.itemView.findViewById<TextView>(R.id.ticked_price).text = "￥" + mode.afterDiscountPrice

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.ticked_item_layout, parent, false)
        return CustomVhoder(view)
    }

}
