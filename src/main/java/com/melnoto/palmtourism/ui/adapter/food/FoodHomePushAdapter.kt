/*
 * Fills hotel_item_layout rows with FoodItem data: a thumbnail, the name, an HTML-colored price
 * and the distance text. Tapping a row opens FoodDetailActivity. type, usually set through
 * setType_2, chooses which of the views line1, name and priced are adjusted. While list is empty
 * the adapter reports placeholder rows, and binding skips them.
 */
package com.melnoto.palmtourism.ui.adapter.food

import android.annotation.SuppressLint
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.hotel_item_layout.view.*

class FoodHomePushAdapter() : BaseAdapter() {
    var list: ArrayList<FoodItem> = arrayListOf()
    var type: Int = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return CustomVhoder(inflater!!.inflate(R.layout.hotel_item_layout, parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // While list is empty getItemCount reports 5, so positions 0 to 4 return here unbound.
        if(position>=list.size){
            return
        }

        val mode: FoodItem = list[position]

        // type 0 hides line1. type 1 left-aligns the name and shows line1. Any other value shows
        // line1 and hides the price.
        when (type) {
            0 -> {
                holder.itemView.line1.visibility = View.GONE
            }
            1 -> {
                holder.itemView.name.gravity = Gravity.LEFT
                holder.itemView.line1.visibility = View.VISIBLE
            }
            else -> {
                holder.itemView.line1.visibility = View.VISIBLE
                holder.itemView.priced.visibility = View.GONE
            }
        }
        ImageLoaderUtils.display(context, holder.itemView.image, mode.thumbnail)
        holder.itemView.name.text = mode.name
        // The font tag colors the ￥ sign and the amount #FC702B, and the trailing " 起" is left
        // uncolored. For example, avgTicketPrice 35 renders as a colored "￥35" followed by " 起".
        holder.itemView.priced.text =
                Html.fromHtml("<font color='#FC702B'>￥" + mode.avgTicketPrice + "</font> 起")
        holder.itemView.distance.text = mode.distanceText
        holder.itemView.setOnClickListener {
            // Blocks repeated clicks for half a second
            holder.itemView.isEnabled = false
            holder.itemView.postDelayed({
                holder.itemView.isEnabled = true
            }, 500)


            // The detail screen receives an "id" extra. It holds fromObjectId when that is
            // non-null, and objectId otherwise.
            AnkoInternals.internalStartActivity(
                context!!,
                FoodDetailActivity::class.java,
                arrayOf("id" to (if (mode.fromObjectId != null) mode.fromObjectId else (mode.objectId)))
            )

        }
    }

    // Placeholder rows are shown while the list is still empty
    override fun getItemCount(): Int {
        return if (list.size > 0) {
            list.size
        } else {
            5
        }
    }

    constructor(list: ArrayList<FoodItem>) : this() {
        this.list = list
    }

    // Sets type and returns the adapter itself, so the call can be chained after construction.
    fun setType_2(type: Int): FoodHomePushAdapter {
        this.type = type
        return this
    }
}
