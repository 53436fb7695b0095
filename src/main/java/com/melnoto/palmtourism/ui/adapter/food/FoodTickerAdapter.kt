/*
 * Fills a fixed list of five rows from foodticker_item_layout, giving each row's hotal_tag text
 * view a green filled background and the same fixed label. No data source is read, so every row
 * looks the same.
 */
package com.melnoto.palmtourism.ui.adapter.food

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class FoodTickerAdapter : BaseAdapter() {

    /**
     * A new GradientDrawable is built on every bind, so no two rows share one background object.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val drawable = GradientDrawable()
        drawable.setColor(context!!.resources.getColor(R.color.green));
        holder.itemView.findViewById<TextView>(R.id.hotal_tag).background=drawable;
        holder.itemView.findViewById<TextView>(R.id.hotal_tag).setText("阿斯达四大")
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val inflater = inflater!!.inflate(R.layout.foodticker_item_layout, parent, false)
        return CustomVhoder(inflater)
    }

    override fun getItemCount(): Int {
        return 5
    }

}
