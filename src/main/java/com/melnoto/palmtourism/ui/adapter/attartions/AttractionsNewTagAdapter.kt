/*
 * Shows a list of strings, one per row, as the title of an attraction tag item.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class AttractionsNewTagAdapter : BaseAdapter {
    constructor() : super()
    constructor(list: ArrayList<String>) : this() {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not reach it.
        this.list.addAll(list)
    }

    /**
     * Never null and starts empty, so the no-argument constructor yields an adapter with zero
     * rows.
     */
    private val list = ArrayList<String>()
   override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.findViewById<TextView>(R.id.title).text = list.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.attractiontag_item_layout, parent, false));
    }
}
