/*
 * Shows culture items as rows with a rounded thumbnail, title, address and distance, on top of
 * FootAdapter, which is given the list size through count. Tapping a row records its position in
 * clickPosition and opens CultureDetailActivity with the item's objectId. While that position is
 * set, a JQPLCG event on WjEventBus adds one to that item's commentCount and rebinds it. That
 * rebind then adds one to accessCount and clears clickPosition.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.activity.culture.CultureDetailActivity
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.eventbus.EventLister
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.startActivity
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.culture_item_layout.view.*

import java.util.ArrayList

class CultureAdapter(var list: ArrayList<NewItem> = ArrayList()) : FootAdapter() {

    /**
     * A value of -1 means no row is waiting. For example, tapping row 3 sets this to 3; a comment
     * event then raises list[3].commentCount, and notifyItemChanged(3) rebinds row 3, which raises
     * accessCount and resets this to -1.
     */
    var clickPosition = -1
    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CustomVhoder(
            inflater!!.inflate(
                    R.layout.culture_item_layout,
                    parent,
                    false
            )
    )

    override fun bindVH(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        list[position].run {
            ImageLoaderUtils.displayCorner(context, holder.itemView.icon, thumbnail)

            holder.itemView.title.text = title
            holder.itemView.address.text = address
            holder.itemView.distance.text = distanceText
            if (clickPosition == position) {
                clickPosition = -1
                accessCount += 1
            }
            if (!isBind) {
                isBind = true
                // Raise the comment count of the opened item once a comment has been posted
                WjEventBus.getInit()
                        .subscribe(EventCodes.JQPLCG, Int::class.java, object : EventLister<Any> {
                            override fun postResult(it: Any?) {
                                if (clickPosition != -1) {
                                    list[clickPosition].commentCount += 1
                                    notifyItemChanged(clickPosition)
                                }
                            }

                        })
            }
            holder.itemView.setOnClickListener {
                clickPosition = position
                context!!.startActivity<CultureDetailActivity>("id" to objectId)
            }
        }
    }

    /**
     * count is set before delegating so that the base count follows the current list.
     */
    override fun getItemCount(): Int {
        count = list.size
        return super.getItemCount()
    }

    private var isBind = false
}
