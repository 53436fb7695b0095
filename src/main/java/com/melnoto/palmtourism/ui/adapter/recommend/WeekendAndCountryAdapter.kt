/*
 * Shows WeekendCountryTravel entries in rows inflated from
 * cd_recommend_travel_weekend_country_item, with the thumbnail loaded by ImageLoaderUtils and the
 * name as text. With the no-argument constructor the list starts empty and getItemCount returns 0
 * until a list is assigned. Tapping a row passes the view and its bound position to
 * onItemClickListener, or does nothing if no listener is set.
 */
package com.melnoto.palmtourism.ui.adapter.recommend

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.WeekendCountryTravel
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class WeekendAndCountryAdapter:BaseAdapter {

    var list = ArrayList<WeekendCountryTravel>()

    constructor()

    constructor(list: ArrayList<WeekendCountryTravel>):this(){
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
        // The position is fixed when the row is bound, so it matches the list only while items are
        // not inserted or removed without a rebind.
        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View?) {
                onItemClickListener?.click(it!!,position)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var view=inflater!!.inflate(R.layout.cd_recommend_travel_weekend_country_item,parent,false)
        return CustomVhoder(view)
    }
}
