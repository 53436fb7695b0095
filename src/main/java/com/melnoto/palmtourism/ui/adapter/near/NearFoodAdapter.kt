/*
 * Shows food entries as rows with a thumbnail, name, distance, comment count and average price.
 * Each row's inner tags list gets a shared spacing decoration. A tap disables the row for 500 ms
 * and reports the view and position to onItemClickListener. When type is 0 the tap also opens
 * FoodDetailActivity with the entry's objectId.
 */
package com.melnoto.palmtourism.ui.adapter.near

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.nearfood_item_layout.view.*

class NearFoodAdapter:BaseAdapter {

    var list: ArrayList<FoodItem> = arrayListOf()
    constructor():super()
    constructor(list:ArrayList<FoodItem>):this(){
        this.list = list
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var mode = list[position]
        ImageLoaderUtils.display(getContext(), holder.itemView.hotal_icon,  mode.thumbnail)
        holder.itemView.hotal_name.text = mode.name
        holder.itemView.jl.text = mode.distanceText
        // Two leading spaces pad the count, so 12 becomes "  12".
        holder.itemView.comment.text = "  ${mode.commentCount}"
        holder.itemView.priced.text = mode.avgTicketPrice
        // A single RecyclerSpace(5) is created on first bind and shared by every row's tags list.
        if (recySpace==null)recySpace =RecyclerSpace(5)
        // Rebinding a recycled row would otherwise add the decoration again each time, stacking
        // extra spacing.
        if (holder.itemView.tags.itemDecorationCount<1)holder.itemView.tags.addItemDecoration(recySpace!!)
        holder.itemView.setOnClickListener {
            // block repeated taps for a short while
            holder.itemView.isEnabled = false
            holder.itemView.postDelayed({
                holder.itemView.isEnabled = true
            },500)

            // The listener receives the position captured when the row was bound.
            onItemClickListener?.click(it,position)
            if (type==0)
            AnkoInternals.internalStartActivity(getContext()!!, FoodDetailActivity::class.java, arrayOf("id" to mode.objectId))
        }

    }

    // At 0, the default, a tap also opens the detail page; any other value leaves the tap to
    // onItemClickListener alone.
    var type: Int = 0
    private var recySpace: RecyclerSpace? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return  CustomVhoder(getInflater()!!.inflate(R.layout.nearfood_item_layout,parent,false))
    }
}
