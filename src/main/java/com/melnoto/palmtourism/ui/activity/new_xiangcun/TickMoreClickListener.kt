/*
 * Expands a ticket list: hides the tick_more row, shows tick_more_, then raises the adapter's
 * count to the full list size.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.adapter.attartions.TickedAdapter

/**
 * 展开全部门票
 */
class TickMoreClickListener(
    val holder: RecyclerView.ViewHolder,
    val tickedAdapter: TickedAdapter,
    val list: ArrayList<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.itemView.findViewById<LinearLayout>(R.id.tick_more).visibility = View.GONE
        holder.itemView.findViewById<LinearLayout>(R.id.tick_more_).visibility = View.VISIBLE
        // The count is set before notifyDataSetChanged so the rebind sees the full size; with an
        // empty list it becomes 0.
        tickedAdapter.count = list.size
        tickedAdapter.notifyDataSetChanged()
    }
}
