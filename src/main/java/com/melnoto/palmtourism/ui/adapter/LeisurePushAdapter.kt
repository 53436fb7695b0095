/*
 * Shows LeisureItem entries as hotel_item_layout rows with image, name and distance, and opens
 * LeiSureDetailActivity when a row is tapped. The type value, set through the chainable setType_2,
 * decides whether line1 and priced are visible. While the list is empty, the adapter reports five
 * rows that stay unbound.
 */
package com.melnoto.palmtourism.ui.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.LeisureItem
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import kotlinx.android.synthetic.main.hotel_item_layout.view.*

class LeisurePushAdapter : BaseAdapter {

    var list: ArrayList<LeisureItem> = arrayListOf()
    var type = 0

    constructor() : super()

    constructor(list: ArrayList<LeisureItem>) : this() {
        this.list = list
    }

    // Returns this so the call can be chained after construction.
    fun setType_2(typeInt: Int): LeisurePushAdapter {
        type = typeInt
        return this
    }

    // Shows placeholder rows while the list is still empty
    override fun getItemCount(): Int {
        return if (list.size > 0) list.size else 5
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Placeholder positions return here before any view is touched. For example, position 3
        // with an empty list leaves its row as inflated.
        if (position >= list.size) return

        val mode = list[position]

        // 0 hides line1, 1 shows it, and any other value shows line1 and hides priced.
        when (type) {
            0 -> holder.itemView.line1.visibility = View.GONE
            1 -> holder.itemView.line1.visibility = View.VISIBLE
            else -> {
                holder.itemView.line1.visibility = View.VISIBLE
                holder.itemView.priced.visibility = View.GONE
            }
        }

        ImageLoaderUtils.display(context, holder.itemView.image, mode.thumbnail)
        holder.itemView.name.text = mode.name
        holder.itemView.priced.visibility = View.GONE
        // A distance of 2.5 displays as "2.5KM".
        holder.itemView.distance.text = "${mode.distance}KM"

        holder.itemView.setOnClickListener {
            // Passes fromObjectId as the id when it is non-null, otherwise objectId.
            context!!.startActivity<LeiSureDetailActivity>(
                "id" to (mode.fromObjectId ?: mode.objectId)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // The row is inflated without attaching it to parent, because RecyclerView adds the view
        // itself.
        return CustomVhoder(inflater!!.inflate(R.layout.hotel_item_layout, parent, false))
    }
}
