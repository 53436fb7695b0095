/*
 * Shows four fixed entries, each with a bundled icon loaded through glide and a fixed label chosen
 * by position. Every row is inflated from attractiondetaillink_item_layout. No data list backs the
 * rows, so changing the count or the contents means editing the when branches.
 */
package com.melnoto.palmtourism.ui.adapter.tourism

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class VipTypeAdapter : BaseAdapter() {
    var id = ""
    /**
     * Fixed at 4 to match the four when branches in onBindViewHolder; a larger value would bind
     * rows with no icon or label set.
     */
    override fun getItemCount(): Int {
        return 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Position picks both the drawable and the label; a position outside 0..3 matches no
        // branch and leaves the row as inflated.
        when (position) {
            0 -> {
                glide!!.load(R.drawable.icon_collage_made).into(holder.itemView.findViewById<ImageView>(R.id.icon))
                holder.itemView.findViewById<TextView>(R.id.textview).text = "团队定制"
            }
            1 -> {
                glide!!.load(R.drawable.icon_collage).into(holder.itemView.findViewById<ImageView>(R.id.icon))
                holder.itemView.findViewById<TextView>(R.id.textview).text = "散客拼团"
            }
            2 -> {
                glide!!.load(R.drawable.icon_personal_made).into(holder.itemView.findViewById<ImageView>(R.id.icon))
                holder.itemView.findViewById<TextView>(R.id.textview).text = "个人定制"
            }
            3 -> {
                glide!!.load(R.drawable.icon_guide).into(holder.itemView.findViewById<ImageView>(R.id.icon))
                holder.itemView.findViewById<TextView>(R.id.textview).text = "优选导游"
            }
        }
        holder.itemView.setOnClickListener {

        }
    }

    /**
     * Every position uses the same layout, so viewType is not consulted.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val findViewById = inflater!!.inflate(R.layout.attractiondetaillink_item_layout, parent, false)
        return CustomVhoder(findViewById)
    }
}
