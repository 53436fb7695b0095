/*
 * Shows up to eight facility cells from a SupportItem list, turns the eighth into a count entry
 * once the list reaches that size, and opens a dialog listing every item when any cell is tapped.
 * onCreateViewHolder stores each label's default text colours in its tag. onBindViewHolder reads
 * that tag back, so a recycled cell recovers from the orange count styling.
 */
package com.melnoto.palmtourism.ui.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.SupportItem
import com.melnoto.palmtourism.ui.adapter.hotel.SupportItemsAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import java.util.ArrayList

class SupportItemsMoreAdapter(var list:ArrayList<SupportItem>): BaseAdapter(){

    /**
     * Caps the grid at eight cells: a list of 12 gives 8, a list of 5 gives 5, and an empty list
     * gives 0 and binds nothing.
     */
    override fun getItemCount(): Int {
        return if (list.size<=8) list.size else 8
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // the last of the capped cells becomes a "more" entry showing the total count
        if (position>6&&position==itemCount-1){
            holder.itemView.findViewById<ImageView>(R.id.icon).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.textview).setTextColor(getContext()!!.resources.getColor(R.color.orange_deep))
            holder.itemView.findViewById<TextView>(R.id.count).setTextColor(getContext()!!.resources.getColor(R.color.orange_deep))
            holder.itemView.findViewById<TextView>(R.id.count).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.count).text = list.size.toString()+"+"
            holder.itemView.findViewById<TextView>(R.id.textview).text = "更多设施"

        }else {
            // Recycled holders may have been the "more" cell, so this branch restores the count
            // and icon visibility, and the label colour.
            holder.itemView.findViewById<TextView>(R.id.count).visibility = View.GONE
            val label = holder.itemView.findViewById<TextView>(R.id.textview)
            (label.tag as? ColorStateList)?.let { label.setTextColor(it) }
            holder.itemView.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
            val mode = list[position]
            ImageLoaderUtils.display(getContext(), holder.itemView.findViewById<ImageView>(R.id.icon), mode.icon_url)
            // The label shows value first, and name replaces it when name is non-empty.
            holder.itemView.findViewById<TextView>(R.id.textview).text = mode.value

            if (mode.name.isNotEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.textview).text = mode.name
            }

        }

        // Every cell gets this listener, not only the count cell. Each tap builds a new dialog
        // with a SupportItemsAdapter over the whole uncapped list in a four-column
        // CustomGrideManager. The back frame dismisses that dialog.
        holder.itemView.setOnClickListener {
            val view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_supportitem,null)
            val dialog = ViewControl.customAlertDialog(getContext()!!,view,0f,17)
            view.findViewById<RecyclerView>(R.id.recyclerView).adapter = SupportItemsAdapter(list)
            view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = CustomGrideManager(getContext()!!,4)
            view.findViewById<FrameLayout>(R.id.back).setOnClickListener{
                dialog.dismiss()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = getInflater()!!.inflate(R.layout.support_item_layout,parent,false)
        // This runs once for each new holder, before any orange colour is applied, so the tag
        // keeps the layout's own colours for the else branch to restore.
        view.findViewById<TextView>(R.id.textview).let { it.tag = it.textColors }

        return CustomVhoder(view)

    }

}
