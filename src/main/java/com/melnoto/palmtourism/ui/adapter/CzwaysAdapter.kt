/*
 * Binds ClassicsRoute items to rows that show the thumbnail, name and summary, and opens
 * RouteDetailActivityActivity when a row is tapped. The detail screen receives the item's
 * fromObjectId under the "id" key. The item count is the list size alone, with no extra rows.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ClassicsRoute
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.czways_item_layout.view.*

import java.util.ArrayList

class CzwaysAdapter(var list: ArrayList<ClassicsRoute> = ArrayList()) : BaseAdapter() {



    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(
                inflater!!.inflate(
                        R.layout.czways_item_layout,
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        super.onBindViewHolder(holder, position)
        list[position].run {
            ImageLoaderUtils.display(context, holder.itemView.image, thumbnail)
            holder.itemView.title.text = name
            holder.itemView.desc.text = summary
            // The listener captures this item's fromObjectId at bind time, so it has to be set
            // again on each bind because holders are reused.
            holder.itemView.setOnClickListener {
                context!!.startActivity<RouteDetailActivityActivity>("id" to fromObjectId)
            }
        }
    }

}
