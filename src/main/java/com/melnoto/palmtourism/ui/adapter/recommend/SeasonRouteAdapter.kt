/*
 * Binds InSeasonRoute entries to rows inflated from cd_recommend_season_route_item, loading each
 * thumbnail through ImageLoaderUtils and setting the name text. The list can be passed to the
 * constructor or assigned later. getItemCount reads its current size, so after a replacement the
 * rows only change once the adapter is notified. A click on a row is forwarded with its position
 * to onItemClickListener when one is set.
 */
package com.melnoto.palmtourism.ui.adapter.recommend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.InSeasonRoute
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class SeasonRouteAdapter:BaseAdapter {

    var list = ArrayList<InSeasonRoute>()

    constructor()

    constructor(list: ArrayList<InSeasonRoute>):this(){
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var mode=list.get(position)
        ImageLoaderUtils.display(context,holder.itemView.findViewById(R.id.image),mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.name).text=mode.name
        // The listener captures the position given at bind time, so that is the index reported for
        // this row's clicks.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View?) {
                onItemClickListener?.click(it!!,position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var view=inflater!!.inflate(R.layout.cd_recommend_season_route_item,parent,false)
        return CustomVhoder(view)
    }
}
