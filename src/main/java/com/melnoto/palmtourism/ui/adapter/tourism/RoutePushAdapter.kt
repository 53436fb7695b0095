/*
 * Shows route items as rows with a title and thumbnail; a tap opens the route detail screen with
 * the item's fromObjectId under the key "id". Rows come from the public list field, and creatdVH
 * and bindVH are the hooks this FootAdapter subclass fills in.
 */
package com.melnoto.palmtourism.ui.adapter.tourism

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.Item
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.routepush_item_layout.view.*

class RoutePushAdapter : FootAdapter() {

    // Backing data for the rows; changes need a notify call before the rows update.
    var list: ArrayList<Item> = arrayListOf()

    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomVhoder(inflater!!.inflate(R.layout.routepush_item_layout, parent, false))
    }

    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        val mode = list[position]
        holder.itemView.title.text = mode.name
        ImageLoaderUtils.display(context, holder.itemView.imgView, mode.thumbnail)
        // The listener captures this row's mode, so a tap opens the item that was bound to the row
        // at that time.
        holder.itemView.setOnClickListener {
            AnkoInternals.internalStartActivity(
                context!!,
                RouteDetailActivityActivity::class.java,
                arrayOf("id" to mode.fromObjectId)
            )
        }
    }

    override fun getItemCount(): Int {
        // The list size is written into count on every call, so the value from super follows
        // changes to the list.
        count = list.size
        return super.getItemCount()
    }
}
