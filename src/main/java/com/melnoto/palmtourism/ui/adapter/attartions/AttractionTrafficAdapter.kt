/*
 * Renders typed rows. A BANNER row holds a list of JqllpItem, shown through a nested vertical
 * RecyclerView with TrafficAdapter. Every other row holds one JqllpItem, drawn as a name, a
 * progress bar and its count against its capacity. View type 0 marks the banner and 1 marks the
 * rest, and the binder tells them apart by whether the item view is a RecyclerView.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.JqllpItem
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeMode
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * Visitor flow of the scenic spots: the BANNER row holds the ranking (a list of spots), every
 * LIST row one spot with its count against its capacity.
 */
class AttractionTrafficAdapter(var list: ArrayList<AttartionsTypeMode>) : BaseAdapter() {
    /**
     * Setting it redraws every row.
     */
    var isFinsh = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = list.size

    /**
     * BANNER rows get type 0 and any other type gets 1.
     */
    override fun getItemViewType(position: Int): Int =
        if (list[position].type == AttractionTypeAdapter.HomeTypes.BANNER) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // Nested scrolling is turned off so the outer list does the scrolling.
        if (viewType == 0) return CustomVhoder(RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager = LinearLayoutManager(parent.context)
            isNestedScrollingEnabled = false
        })
        return CustomVhoder(inflater!!.inflate(R.layout.traffic_item_layout, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = list[position].mode
        if (holder.itemView is RecyclerView) {
            (holder.itemView as RecyclerView).adapter = TrafficAdapter(ArrayList(mode as List<JqllpItem>))
            return
        }
        val item = mode as JqllpItem
        holder.itemView.findViewById<TextView>(R.id.title).text = item.name
        val progress = holder.itemView.findViewById<ProgressBar>(R.id.progress_horizontal)
        // The bar's maximum is the capacity and its progress is the current count.
        progress.max = item.maxPersonNum
        progress.progress = item.count
        progress.progressDrawable = context!!.resources.getDrawable(
            if (item.count < item.maxPersonNum / 2) R.drawable.progress_norm else R.drawable.progress_waring)
        holder.itemView.findViewById<TextView>(R.id.scale).text = "${item.count}人"
        holder.itemView.findViewById<TextView>(R.id.count).text = " / ${item.maxPersonNum}人"
        // The listener gets the position captured at bind time.
        holder.itemView.setOnClickListener { onItemClickListener?.click(it, position) }
    }
}
