/*
 * Fills rows from cd_recommend_season_scenic_item with InSeasonScenic entries, showing each
 * entry's thumbnail through ImageLoaderUtils and its name. The adapter shows whatever list it
 * holds at bind time, either the one given to the constructor or an empty one. Row clicks are
 * handed to onItemClickListener together with the row position, and are dropped when no listener
 * is set.
 */
package com.melnoto.palmtourism.ui.adapter.recommend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.InSeasonScenic
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class SeasonScenicAdapter:BaseAdapter {

    var list = ArrayList<InSeasonScenic>()

    constructor()

    constructor(list: ArrayList<InSeasonScenic>):this(){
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
        // Each bind sets a new listener on the recycled view, replacing the previous one, so a
        // click always reports the most recently bound position.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View?) {
                onItemClickListener?.click(it!!,position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var view=inflater!!.inflate(R.layout.cd_recommend_season_scenic_item,parent,false)
        return CustomVhoder(view)
    }
}
