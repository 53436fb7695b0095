/*
 * Shows classic route entries as cards with an image and a name, and opens a web page for any
 * tapped card. The last cell becomes a label with fixed text that fills the cell. Binding sets the
 * label size on every cell because holders are recycled between the last position and the others.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ClassicsRoute
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import java.util.ArrayList

class XFoodAdapter():BaseAdapter(){

    /**
     * Holds the list passed to the secondary constructor itself rather than a copy. getItemCount
     * reads its size, and an empty list binds no cells.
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
        ImageLoaderUtils.display(getContext(),holder.itemView.findViewById<ImageView>(R.id.image),mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.name).text = mode.name
        // With three items, index 2 is the last. Its image still loads from that item's thumbnail,
        // but the fixed text overwrites the name.
        if (itemCount-1==position){
            val layoutParams = holder.itemView.findViewById<TextView>(R.id.name).layoutParams
            // The label fills the whole cell.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            holder.itemView.findViewById<TextView>(R.id.name).layoutParams = layoutParams
            holder.itemView.findViewById<TextView>(R.id.name).text = "查看更多>>"
        }else{
            // This resets the height to WRAP_CONTENT so a recycled last-cell holder does not
            // keep full height.
            val layoutParams = holder.itemView.findViewById<TextView>(R.id.name).layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.itemView.findViewById<TextView>(R.id.name).layoutParams = layoutParams
        }

        holder.itemView.setOnClickListener{
            // The last cell's click still opens that item's link, with a fixed title string and
            // isFinsh set to true.
            getContext()!!.startActivity<WebActivity>("url" to mode.link,"title" to "名优特产","isFinsh" to true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = getInflater()!!.inflate(R.layout.xfooddesc_layout,parent,false)
        return CustomVhoder(view)
    }

}
