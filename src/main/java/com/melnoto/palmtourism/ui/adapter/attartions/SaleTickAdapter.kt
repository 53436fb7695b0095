/*
 * Supplies one sale row per AccessType in the given list, inflated from sale_item_layout, and
 * carries a mutable type value that callers can set.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.type.AccessType
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class SaleTickAdapter (var list: ArrayList<AccessType>): BaseAdapter() {
    var type = 0

    override fun getItemCount(): Int {
        // The row count follows the list it was given, which is held by reference, so the caller
        // must notify the adapter after changing that list.
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val accessType = list.get(position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.sale_item_layout, parent, false));
    }

}
