/*
 * Shows news items with a thumbnail, name and release time, and opens a detail screen or a web
 * page when one is tapped. It builds on FootAdapter, supplying rows through bindVH and creatdVH
 * and the row total through count. A tap stores its row in clickPosition, and a one-time event bus
 * subscription uses that index to raise the tapped item's commentCount when a JQPLCG event
 * arrives. accessCount and commentCount are changed on the list's own items, and each change is
 * followed by notifyItemChanged so the row redraws.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.viewhoder.CustomVhoder

class RecommendNewsAdapter : FootAdapter {
    var list: ArrayList<NewItem> = ArrayList()

    constructor()

    constructor(list: ArrayList<NewItem>) {

        this.list = list
    }

    /**
     * Guards the event bus subscription so it is made once per adapter, on the first bound row,
     * rather than on every bind.
     */
    private var isBind = false
    /**
     * Index of the last tapped row, or -1 when none is recorded.
     */
    var clickPosition = -1
    override fun getItemCount(): Int {
        // count is set from the list size on each call, then the base class's getItemCount result
        // is returned.
        count = list.size
        return super.getItemCount()
    }

    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode: NewItem = list[position]
        ImageLoaderUtils.display(context, holder.itemView.findViewById<RImageView>(R.id.icon), mode.thumbnail)
        holder.itemView.findViewById<TextView>(R.id.title).setText(mode.name)
        // The release time is shown after a fixed label.
        holder.itemView.findViewById<TextView>(R.id.tv_desc).setText("发布时间：${mode.showReleaseTime}")
        // When the row being bound is the recorded tapped row, the record is cleared to -1 and
        // that item's accessCount goes up by one.
        if (clickPosition == position) {
            clickPosition = -1
            mode.accessCount++

        }
        if (!isBind) {
            isBind = true
            WjEventBus.getInit().subscribe(EventCodes.JQPLCG, Int::class.java, object : EventLister<Any> {
                override fun postResult(it: Any) {
                // With no recorded tap the event is ignored; otherwise the recorded item gets one
                // more comment and only that row redraws.
                if (clickPosition != -1){
                        list[clickPosition].commentCount = list[clickPosition].commentCount+1
                        notifyItemChanged(clickPosition)
                    }

                }

            })
        }
        holder.itemView.setOnClickListener(object : View.OnClickListener {

            override fun onClick(it: View?) {
                clickPosition = position
                list[position].accessCount = list[position].accessCount+1
                notifyItemChanged(position)
                // Routing is by fromObjectType: scenic_spot opens the attraction detail and route
                // opens the route detail, both with fromObjectId as id, and any other type opens a
                // web page with the item's url and title.
                if (mode.fromObjectType == "scenic_spot") {
                    AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf("id" to mode.fromObjectId))
                } else if (mode.fromObjectType == "route") {
                    AnkoInternals.internalStartActivity(context!!, RouteDetailActivityActivity::class.java, arrayOf("id" to mode.fromObjectId))
                } else {
                    AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf("url" to mode.url, "title" to mode.title))
                }
            }

        })
    }

    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomVhoder(inflater!!.inflate(R.layout.new_touristnews_item_layout, parent, false))
    }


}
