/*
 * Shows one row per JqllpItem with its name, its count against its maximum number of persons as a
 * progress bar and as text, and a bar drawable picked by how full it is. The list is passed in
 * through the secondary constructor and read by getItemCount and onBindViewHolder.
 * onCreateViewHolder lets the base class run first and then inflates traffic_item_layout.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.JqllpItem
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class TrafficAdapter():BaseAdapter(){
    /**
     * Stays null with the no-argument constructor, while getItemCount and binding dereference it
     * with !!, so the list must be given before the adapter is attached.
     */
    private var list:ArrayList<JqllpItem>? = null
    constructor(list:ArrayList<JqllpItem>?):this(){
        this.list = list
    }
    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        var mode = list!!.get(position)
        holder.itemView.findViewById<TextView>(R.id.title).text = mode.name
        // Max is set before progress, so the count is clamped against this item's own capacity
        // rather than a value left over from an earlier row.
        holder.itemView.findViewById<ProgressBar>(R.id.progress_horizontal).max = mode!!.maxPersonNum
        holder.itemView.findViewById<ProgressBar>(R.id.progress_horizontal).progress = mode!!.count
        holder.itemView.findViewById<TextView>(R.id.scale).setText(mode!!.count.toString()+"人")
        holder.itemView.findViewById<TextView>(R.id.count).setText(" / "+mode!!.maxPersonNum.toString()+"人")
        // below half of the capacity uses the normal drawable, otherwise the warning one
        if(mode!!.count<mode!!.maxPersonNum/2){
            // The half uses integer division: with maxPersonNum 9 the threshold is 4, so a count
            // of 4 already takes the warning drawable, while 4 out of 10 stays normal.
            holder.itemView.findViewById<ProgressBar>(R.id.progress_horizontal).progressDrawable =  context!!.resources.getDrawable(R.drawable.progress_norm)
        }else{
            holder.itemView.findViewById<ProgressBar>(R.id.progress_horizontal).progressDrawable =  context!!.resources.getDrawable(R.drawable.progress_waring)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent,viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.traffic_item_layout,parent,false))
    }
}
