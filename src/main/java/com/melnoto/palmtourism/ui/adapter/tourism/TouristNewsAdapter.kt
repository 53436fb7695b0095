/*
 * Shows news items as rows with a thumbnail, title, release time and comment count, and opens a
 * detail screen when a row is tapped. A tap stores the row in clickPosition and raises its read
 * count. A single event-bus subscription, made on the first bind, later adds one comment to that
 * stored row. When the list is non-empty, the item count is one more than the list holds.
 */
package com.melnoto.palmtourism.ui.adapter.tourism

import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.startActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class TouristNewsAdapter : FootAdapter {

    constructor() : super()

    /**
     * Keeps a reference to the given list rather than copying its items.
     */
    constructor(list: ArrayList<NewItem>) : super() {
        this.list = list
    }

    var list: ArrayList<NewItem> = ArrayList()

    /**
     * Makes sure the event-bus subscription is registered only once for this adapter, not on every
     * bind.
     */
    private var isBind = false
    /**
     * Index of the last tapped row, or -1 before any tap; the subscription ignores events while it
     * is still -1.
     */
    var clickPosition = -1
    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = list[position]
        ImageLoaderUtils.display(context, holder.itemView.findViewById<RImageView>(R.id.icon), mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.title).text = mode.title
        holder.itemView.findViewById<TextView>(R.id.time).text = mode.showReleaseTime
        holder.itemView.findViewById<TextView>(R.id.count).text = "${mode.commentCount}评论"
        if (!isBind) {
            isBind = !isBind
            // Bump the comment count of the last clicked item once a comment has been posted
            WjEventBus.getInit().subscribe(EventCodes.JQPLCG, Int::class.java) {
                if (clickPosition != -1) {
                    list[clickPosition].commentCount += 1
                    notifyItemChanged(clickPosition)
                }
            }
        }
        holder.itemView.setOnClickListener {
            // position is the value captured when this row was bound, and it is reused for the
            // read count and the redraw.
            clickPosition = position
            list[position].readCount += 1
            notifyItemChanged(position)
            // "scenic_spot" and "route" open their own detail screens with fromObjectId passed as
            // "id"; any other type opens the item's url and title in a web page.
            if (mode.fromObjectType == "scenic_spot") {
                context!!.startActivity<AttractionsDetailActivity>("id" to mode.fromObjectId)
            } else {
                if (mode.fromObjectType == "route") {
                    context!!.startActivity<RouteDetailActivityActivity>("id" to mode.fromObjectId)
                } else {
                    context!!.startActivity<WebActivity>("url" to mode.url,"title" to mode.title)
                }
            }
        }
    }

    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val myView = inflater!!.inflate(R.layout.touristnews_item_layout, parent, false)
        return CustomVhoder(myView)
    }

    /**
     * An empty list gives 0 rather than 1; for example, 5 items report 6 positions.
     */
    override fun getItemCount(): Int {
        return if (list.size > 0) list.size + 1 else 0
    }


}
