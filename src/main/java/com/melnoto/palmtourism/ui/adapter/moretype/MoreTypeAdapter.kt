/*
 * Shows each MoreTypeMode as one section: a header tinted with the section's colour, and under it
 * a nested four-column grid of its items, which MoreTypeListAdapter draws. Sections come only from
 * the list copied in at construction. onCreateViewHolder inflates moretype_item_layout, and
 * onBindViewHolder fills it by position. Because views are recycled, every position-dependent
 * setting (visibility, padding, filler height) is written in both branches. That stops one row's
 * state from leaking into another row that reuses the view.
 */
package com.melnoto.palmtourism.ui.adapter.moretype

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbViewUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.MoreTypeItemMode
import com.melnoto.palmtourism.data.mode.MoreTypeMode
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class MoreTypeAdapter : BaseAdapter {

    /**
     * Holds its own copy of the constructor's entries; the no-arg constructor leaves it empty, so
     * the adapter shows no rows.
     */
    private val list = ArrayList<MoreTypeMode>()

    constructor() : super()

    constructor(list: ArrayList<MoreTypeMode>) : this() {
        this.list.addAll(list)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The first section hides its header decoration and title
        if (position==0) {
            holder.itemView.findViewById<View>(R.id.view).visibility=View.GONE
            holder.itemView.findViewById<View>(R.id.view1).visibility=View.GONE
            holder.itemView.findViewById<TextView>(R.id.title).visibility=View.GONE
            holder.itemView.findViewById<View>(R.id.view2).visibility=View.GONE
        }else{
            holder.itemView.findViewById<View>(R.id.view).visibility=View.VISIBLE
            holder.itemView.findViewById<View>(R.id.view1).visibility=View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.title).visibility=View.VISIBLE
            holder.itemView.findViewById<View>(R.id.view2).visibility=View.VISIBLE
        }
        val model = list[position]
        // colour must be a string Color.parseColor accepts, such as "#RRGGBB"; anything else
        // throws IllegalArgumentException during binding.
        holder.itemView.findViewById<View>(R.id.view).setBackgroundColor(Color.parseColor(model.colour))
        holder.itemView.findViewById<View>(R.id.view1).setBackgroundColor(Color.parseColor(model.colour))
        holder.itemView.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor(model.colour))
        holder.itemView.findViewById<TextView>(R.id.title).text = model.name
        // A new nested adapter is created on every bind; the cast throws ClassCastException if
        // model.list is not an ArrayList.
        holder.itemView.findViewById<RecyclerView>(R.id.recy_list).adapter = MoreTypeListAdapter(model.list as ArrayList<MoreTypeItemMode>)
        // A recycled row keeps its decorations, so without this count check each rebind would
        // stack another RecyclerSpace(20) and widen the gaps.
        if (holder.itemView.findViewById<RecyclerView>(R.id.recy_list).itemDecorationCount<1){
            holder.itemView.findViewById<RecyclerView>(R.id.recy_list).addItemDecoration(RecyclerSpace(20))
        }
        holder.itemView.findViewById<RecyclerView>(R.id.recy_list).layoutManager= CustomGrideManager(context,4);
        // The last section gets a filler image so it can scroll to the top
        holder.itemView.findViewById<ImageView>(R.id.image).apply{
            // Example: a 1920 px tall screen at density 3 gives 1920 - 600 = 1320 px of filler
            // below the last section.
            val layoutParams=layoutParams as ConstraintLayout.LayoutParams
            if (position==itemCount-1){
                layoutParams.height= (Tools.getScreenWH(this@MoreTypeAdapter.context)[1]-AbViewUtil.dip2px(this@MoreTypeAdapter.context,200f)).toInt()
                holder.itemView.findViewById<ImageView>(R.id.image).visibility=View.VISIBLE
            }else{
                // Setting height back to 0 matters because a recycled view may still carry the
                // large filler height from the last row.
                layoutParams.height=0
                holder.itemView.findViewById<ImageView>(R.id.image).visibility=View.GONE
            }
        }

        if (position!=0){
            // Every section but the first gets 23dp top padding to separate it from the one above.
            holder.itemView.setPadding(0, AbViewUtil.dp2px(context, 23f), 0, 0)
        }else {
            holder.itemView.setPadding(0, 0, 0, 0)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // The !! throws NullPointerException if inflater is still null when rows are created.
        val root = inflater!!.inflate(R.layout.moretype_item_layout, parent, false)
        return CustomVhoder(root)
    }

}
