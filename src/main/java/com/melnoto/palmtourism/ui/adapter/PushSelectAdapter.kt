/*
 * Shows PlayerPushType names as TagSelect tags with a single selected tag, tracked by its index in
 * choose. A tap updates choose, tells onItemClickListener and redraws every row, so only one tag
 * appears selected.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.PlayerPushType
import com.melnoto.palmtourism.ui.widget.TagSelect
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class PushSelectAdapter : BaseAdapter {
    var playerPushTypes: ArrayList<PlayerPushType> = ArrayList()

    constructor()

    constructor(playerPushTypes: ArrayList<PlayerPushType>) {

        this.playerPushTypes = playerPushTypes
    }

    override fun getItemCount(): Int {
        return playerPushTypes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mode = playerPushTypes[position]
        holder.itemView.findViewById<TagSelect>(R.id.pushtag).setText(mode.name)
        // choose starts at 0, so the first tag shows as selected before any tap.
        holder.itemView.findViewById<TagSelect>(R.id.pushtag).setSelected(choose == position)

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // The position captured at bind time is used, and notifyDataSetChanged rebinds all
                // rows so the old tag clears, e.g. with choose 0 a tap on row 2 leaves only row 2
                // selected.
                choose = position
                onItemClickListener?.click(it, position)
                notifyDataSetChanged()
            }
        })

    }

  /**
   * Public so callers can preset or read the selection; it is not checked against the list size.
   */
  public  var choose = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.pushselect_item_layout,parent,false))
    }

}
