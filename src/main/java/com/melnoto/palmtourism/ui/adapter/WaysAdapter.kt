/*
 * Lists classic routes as cards with a thumbnail, name and subtitle, and opens the route detail
 * screen for the tapped card.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ClassicsRoute
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import java.util.ArrayList

class WaysAdapter():BaseAdapter(){
    /**
     * The secondary constructor assigns the caller's list itself, not a copy. getItemCount reads
     * its size on each call, so items added later appear once the adapter is notified.
     */
    var list = ArrayList<ClassicsRoute>()
    constructor(list:ArrayList<ClassicsRoute>):this(){
        this.list = list
    }
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position]
        ImageLoaderUtils.display(getContext(),holder.itemView.findViewById<ImageView>(R.id.way_image),mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.way_text).text = mode.name
        holder.itemView.findViewById<TextView>(R.id.way_text1).text = mode.subTitle

        holder.itemView.setOnClickListener{
            // Each bind replaces the listener, so a recycled holder opens the route it is now
            // bound to, passing its fromObjectId under the key "id". getContext() is asserted
            // non-null here.
            getContext()!!.startActivity<RouteDetailActivityActivity>("id" to mode.fromObjectId)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = getInflater()!!.inflate(R.layout.waylines_item_layout,parent,false)
        return CustomVhoder(view)
    }

}
