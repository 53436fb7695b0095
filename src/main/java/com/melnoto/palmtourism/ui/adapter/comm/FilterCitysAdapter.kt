/*
 * Lists city filter options by FilterMode name in filter_city_layout rows and highlights one row
 * at a time. Because choose starts at 0, the first row shows as selected before any click. A click
 * reports the row to onItemClickListener, then moves choose to that row and redraws all rows.
 */
package com.melnoto.palmtourism.ui.adapter.comm

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class FilterCitysAdapter(val list: ArrayList<FilterMode>) : BaseAdapter() {
    var choose = 0
    override fun getItemCount() = list.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var mode = list.get(position)

        holder.itemView.apply {
            var name = findViewById<TextView>(R.id.filter_name)
            name.text = mode.name
            setOnClickListener {
                if (onItemClickListener != null)
                    onItemClickListener!!.click(it, position)
                // choose changes only after the listener is called, so the listener still sees the
                // previous choice.
                choose = position
                notifyDataSetChanged()
            }
            name.isSelected = choose == position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.filter_city_layout, parent, false))
    }
}
