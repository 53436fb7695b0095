/*
 * Lists one row per sales record, with the date on the left and the price on the right, built in
 * code without a layout file. Rows read the list by position on each bind, so whoever changes the
 * list must notify the adapter.
 */
package com.melnoto.palmtourism.ui.adapter

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.data.mode.RoomSalesRecord

/**
 * The price breakdown of an order: one row per night, its date and price.
 */
class MxAdapter(private val list: ArrayList<RoomSalesRecord>) : RecyclerView.Adapter<MxAdapter.Holder>() {

    class Holder(val row: LinearLayout, val date: TextView, val price: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        /**
         * 6dp converted to pixels; for example, a density of 3 gives 18px above and below.
         */
        val pad = (6 * context.resources.displayMetrics.density).toInt()
        val row = LinearLayout(context).apply {
            setPadding(0, pad, 0, pad)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val date = TextView(context).apply { setTextColor(Color.parseColor("#666666")) }
        val price = TextView(context).apply { setTextColor(Color.parseColor("#333333")) }
        /**
         * Zero width with weight 1 makes the date take all the space left over, which pushes the
         * price to the row's right end.
         */
        row.addView(date, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(price)
        return Holder(row, date, price)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.date.text = list[position].date
        // The price is shown with a yen sign in front of it.
        holder.price.text = "￥${list[position].price}"
    }

    override fun getItemCount(): Int = list.size
}
