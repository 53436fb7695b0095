/*
 * Shows leisure records as RecyclerView rows and opens the leisure detail screen for a tapped row.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder fills the image, category, name
 * and price from the item at that position. Each click briefly disables the row, so quick repeated
 * touches start the detail screen only once.
 */
package com.melnoto.palmtourism.ui.adapter.near

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.RelaxaionMode
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import java.util.ArrayList

class NearLersureAdapter() : BaseAdapter() {
    /**
     * getItemCount and onBindViewHolder read this property directly, so replacing or changing it
     * alters what the adapter reports.
     */
    var list: ArrayList<RelaxaionMode> = ArrayList()

    override fun getItemCount(): Int {
        return list.size
    }






    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position)

        // The view with id name receives the category text, and the view with id textview receives
        // the item name.
        holder.itemView.findViewById<TextView>(R.id.name).text = mode.categorys
        ImageLoaderUtils.display(context,holder.itemView.findViewById<ImageView>(R.id.image),mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.textview).text = mode.name
        holder.itemView.findViewById<TextView>(R.id.priced).text = mode.minTicketPriceText
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Ignore repeated taps for 500 ms
                holder.itemView.isEnabled = false
                // A disabled view delivers no clicks, and the posted runnable re-enables the row
                // on the main thread after 500 ms. The detail activity is still started
                // immediately below.
                holder.itemView.postDelayed({
                    holder.itemView.isEnabled = true
                }, 500)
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
        return CustomVhoder(inflater!!.inflate(R.layout.nearlersure_item_layout,parent,false))
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up once the adapter is notified.
     */
    constructor(list: ArrayList<RelaxaionMode>) : this() {
        this.list = list
    }


}
