/*
 * Renders player push types as a single-choice row of tags. The tapped row becomes the selected
 * one, the click is forwarded to the base listener, and every row is redrawn so that only that one
 * shows as selected.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.PlayerPushType
import com.melnoto.palmtourism.ui.widget.TagSelect
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class PushSelectAdapter : BaseAdapter {
    var playerPushTypes: ArrayList<PlayerPushType> = ArrayList()
    constructor() : super()
    constructor(playerPushTypes: ArrayList<PlayerPushType>) : this() {
        // Keeps the caller's list itself rather than a copy, so edits to it show after the next
        // refresh.
        this.playerPushTypes = playerPushTypes
    }

    /**
     * Position of the selected tag. It starts at 0, so the first row is selected until another is
     * tapped.
     */
    var choose = 0

   override fun getItemCount(): Int {
        return playerPushTypes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = playerPushTypes.get(position)
        holder.itemView.findViewById<TagSelect>(R.id.pushtag).setText(mode.name)
        holder.itemView.findViewById<TagSelect>(R.id.pushtag).setSelected(choose == position)
        holder.itemView.setOnClickListener {
            choose = position
            onItemClickListener?.click(it, position)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.pushselect_item_layout, parent, false));
    }
}
