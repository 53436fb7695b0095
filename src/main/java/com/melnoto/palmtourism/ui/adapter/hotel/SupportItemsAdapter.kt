/*
 * Shows facility items as rows with an icon and a label. The icon loads from icon_url, and the
 * label prefers the item's name over its value.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.SupportItem
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class SupportItemsAdapter(var list: ArrayList<SupportItem>) : BaseAdapter() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list.get(position)

        glide!!.load(mode.icon_url).into(holder.itemView.findViewById<ImageView>(R.id.icon))
        // The label defaults to value and is replaced only when name is non-null and non-empty.
        // Example: name "" and value "WiFi" show "WiFi".
        holder.itemView.findViewById<TextView>(R.id.textview).text = mode.value
        if (mode.name != null && mode.name.length > 0) {
            holder.itemView.findViewById<TextView>(R.id.textview).text = mode.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.support_item_layout, parent, false))
    }


}
