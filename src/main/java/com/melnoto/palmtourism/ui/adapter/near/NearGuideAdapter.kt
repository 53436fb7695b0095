/*
 * Shows hotel data entries as rows with a thumbnail, name, subtitle and distance. The distance is
 * formatted through the string resource jz. The rows have no click handling.
 */
package com.melnoto.palmtourism.ui.adapter.near

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.nearguide_item_layout.view.*

class NearGuideAdapter:BaseAdapter {

    // Its size is the item count, and each position indexes it directly.
    var list: ArrayList<HotelDataItem> = arrayListOf()
    constructor():super()
    constructor(list:ArrayList<HotelDataItem>):this(){
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var mode = list[position]
        ImageLoaderUtils.display(getContext(),holder.itemView.icon, mode.thumbnail)
        holder.itemView.name.text = mode.name
        holder.itemView.areaaddress.text = mode.subTitle
        // The jz string is used as a format pattern, and distanceText fills its placeholder; if
        // the pattern has no placeholder, the distance is dropped.
        holder.itemView.jl.text = getContext()!!.resources.getString(R.string.jz).format(mode.distanceText)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // The row is inflated against the parent for layout params but not attached, which is what
        // RecyclerView expects.
        return  CustomVhoder(getInflater()!!.inflate(R.layout.nearguide_item_layout,parent,false))
    }
}
