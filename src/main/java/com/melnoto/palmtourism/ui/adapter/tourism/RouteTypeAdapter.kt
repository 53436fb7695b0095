/*
 * Lists route types as selectable text rows, with one row marked selected by its index in choosed.
 * A tap stores that position, rebinds every row so the old and new selection both redraw, and then
 * forwards the click to onItemClickListener if one is set.
 */
package com.melnoto.palmtourism.ui.adapter.tourism

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.tourism.RouteType
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.route_type.view.*

class RouteTypeAdapter(var list: ArrayList<RouteType>) : BaseAdapter() {
    //默认是第几个
    var choosed = 0

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val mode = list[position]

        holder.itemView.route_type_text.text = mode.name
        holder.itemView.setOnClickListener {
            // The position is the one captured at bind time.
            choosed = position
            // Refreshing the whole range clears the old highlight. For example, moving from row 0
            // to row 3 in five items rebinds rows 0 through 4.
            notifyItemRangeChanged(0, itemCount)
            if (onItemClickListener != null) onItemClickListener!!
            .click(it, position)
        }

        // This is set on every bind, because a recycled view would otherwise keep the selected
        // state of the row it last showed.
        holder.itemView.route_type_text.isSelected = choosed == position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.route_type, parent, false))
    }

}
