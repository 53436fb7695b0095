/*
 * Binds food records into RecyclerView rows and opens the leisure detail screen with the tapped
 * item's objectId. Each row shows a thumbnail, name, subtitle, distance, comment count and price
 * text, all looked up by id on every bind. As in the leisure adapter, each click disables the row
 * for a short time so that a fast double tap starts only one activity.
 */
package com.melnoto.palmtourism.ui.adapter.near

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import java.util.ArrayList

class NewNearLersureAdapter() : BaseAdapter() {
    /**
     * Starts empty, so getItemCount returns 0 until a list is passed in or assigned.
     */
    var list: ArrayList<FoodItem> = ArrayList()

    override fun getItemCount(): Int {
        return list.size
    }






    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position)

        ImageLoaderUtils.display(
            context,
            holder.itemView.findViewById<ImageView>(R.id.hotal_icon),
            mode.thumbnail
        )
        holder.itemView.findViewById<TextView>(R.id.hotal_name).text = mode.name
        holder.itemView.findViewById<TextView>(R.id.areaaddress).text = mode.subTitle
        holder.itemView.findViewById<TextView>(R.id.jl).text = mode.distanceText
        // Two leading spaces are added, so a comment count of 7 is shown as "  7".
        holder.itemView.findViewById<TextView>(R.id.comment).text = "  " + mode.commentCount
        holder.itemView.findViewById<TextView>(R.id.priced).text = mode.minTicketPriceText



        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Ignore repeated taps for 500 ms
                holder.itemView.isEnabled = false
                // Re-enabling is posted on the row view itself, so it runs on the main thread 500
                // ms after the tap and restores click delivery.
                holder.itemView.postDelayed({
                    holder.itemView.isEnabled = true
                }, 500)
                // Sends the captured item's objectId under the key "id"; the !! throws if the
                // inherited context is null at tap time.
                AnkoInternals.internalStartActivity(
                    context!!,
                    LeiSureDetailActivity::class.java,
                    arrayOf("id" to mode.objectId)
                )
            }
        })
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.new_nearlersure_item_layout,parent,false))
    }

    /**
     * The secondary constructor stores the caller's list instance, so the adapter and the caller
     * share one list.
     */
    constructor(list: ArrayList<FoodItem>) : this() {
        this.list = list
    }


}
