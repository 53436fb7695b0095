/*
 * Shows a list of category entries, each drawn as a name with a local image, and turns a tap on an
 * entry into opening another screen. Each item's integer code, stored in its color field, picks
 * the screen. The FOOD, PLAY and FIND_TRAVEAGENCY constants go on from the literal codes 0 to 10.
 * Binding happens once per row and sets up both the views and the click handler.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttartionsMode
import com.melnoto.palmtourism.ui.activity.MoreTypeActivity
import com.melnoto.palmtourism.ui.activity.ScenicTourActivity
import com.melnoto.palmtourism.ui.activity.VoicesGuideActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsActivity
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsTrafficActivity
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.culture.CultureListActivity
import com.melnoto.palmtourism.ui.activity.findtravelagency.FindTravelAgencyActivity
import com.melnoto.palmtourism.ui.activity.food.NewFoodListActivity
import com.melnoto.palmtourism.ui.activity.hotel.HotelListActivity
import com.melnoto.palmtourism.ui.activity.hotel.NewHomeHotelListActivity
import com.melnoto.palmtourism.ui.activity.leisure.newleisure.NewLeiSureListActivity
import com.melnoto.palmtourism.ui.activity.new_xiangcun.NewXiangCunListActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.RouteListActivity
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.attartions_item_layout.view.*

class AttartionsAdapter(var list: ArrayList<AttartionsMode>) : BaseAdapter() {
    // Codes 11 to 13 carry on from the literal cases 0 to 10 in onBindViewHolder, so a new
    // constant must not reuse a code that is already taken.
    companion object {
        const val FOOD = 11 // 美食
        const val PLAY = 12
        const val FIND_TRAVEAGENCY = 13
    }

    // The count reads the list each time, so a change to list shows only after the RecyclerView is
    // told the data changed.
    override fun getItemCount(): Int = list.size

    // The super call runs before inflater is used; inflater is dereferenced with !!, so a null
    // value throws here.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val view = inflater!!.inflate(R.layout.attartions_item_layout, parent, false)
        return CustomVhoder(view)
    }

    // Each call binds one row and replaces that row's click listener, so a recycled view never
    // keeps the previous item's target.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // mode is captured by the click lambda, so a tap acts on the item that was bound to the
        // row at that time.
        val mode = list.get(position)
        holder.itemView.attractions_name.text = mode.name
        holder.itemView.attractions_icon.setImageResource(mode.img)
        holder.itemView.setOnClickListener {
            // color is used as a destination code, not as a colour. For example, color 12 matches
            // PLAY and opens the leisure list, and any value outside 0 to 13 makes the tap do
            // nothing.
            when (mode.color) {
                0 -> {
                    context!!.startActivity<NewXiangCunListActivity>()
                }
                1 -> {
                    context!!.startActivity<HotelListActivity>()
                }
                2 -> {
                    context!!.startActivity<RouteListActivity>()
                }
                3 -> {
                    context!!.startActivity<AttractionsActivity>()
                }
                4 -> {
                    context!!.startActivity<CultureListActivity>()
                }
                5 -> {
                    context!!.startActivity<NewHomeHotelListActivity>()
                }
                6 -> {
                    context!!.startActivity<ScenicTourActivity>()
                }
                7 -> {
                    context!!.startActivity<VoicesGuideActivity>()
                }
                8 -> {
                    context!!.startActivity<AttractionsTrafficActivity>()
                }
                9 -> {// 导览
                    // The timestamp is read at tap time and added to the query, so each tap sends
                    // a different URL. The page also gets a fixed title.
                    val timestamp = System.currentTimeMillis()
                    context!!.startActivity<WebActivity>("url" to "https://h5.tour.example/district/chengdu/guide/index.html?timestamp=$timestamp", "title" to "找导游")
                }
                10 -> {
                    context!!.startActivity<MoreTypeActivity>()
                }
                FOOD -> { // 美食
                    context!!.startActivity<NewFoodListActivity>()
                }
                PLAY -> { // 娱乐
                    context!!.startActivity<com.melnoto.palmtourism.ui.activity.leisure.newleisure.NewLeiSureListActivity>()
                }
                FIND_TRAVEAGENCY -> {
                    context!!.startActivity<FindTravelAgencyActivity>()
                }
            }
        }
    }
}
