/*
 * Inflates hotel sale rows from salehotel_item_layout and holds the list and objectid passed at
 * construction.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class SaleAdapter (var list:ArrayList<*>,var objectid:String): BaseAdapter() {

    override fun getItemCount(): Int {
        // Fixed at two rows, whatever the size of list.
        return 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.salehotel_item_layout, parent, false));
    }

}
