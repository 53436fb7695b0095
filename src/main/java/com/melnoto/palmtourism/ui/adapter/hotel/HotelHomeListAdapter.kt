/*
 * Adapts a list of typed home-page rows to a RecyclerView, with one load-more footer row added
 * after them. A header row of type CHOOSE holds the banner and a shared tab view, and HOTEL rows
 * show one listing each. getItemViewType turns each position into a HotelTypes ordinal,
 * onCreateViewHolder inflates the layout for that ordinal, and onBindViewHolder fills it from
 * list. Setting isFinsh re-binds every row, which switches the footer between its loading and
 * finished states. The filter fields hold the current filter values and names; defaultChoose
 * copies a chosen sort value into autoFilter.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.HomeHotelModeItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.HotelHomeTypeMode
import com.melnoto.palmtourism.ui.activity.hotel.HomeHotelDetailActivity
import com.melnoto.palmtourism.ui.adapter.comm.HotelTagsAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

import melnoto.ui.module_core.util.ScreenUtil

import kotlinx.android.synthetic.main.commlib_footview_layout.view.*
import kotlinx.android.synthetic.main.homehotel_choose_layout.view.*
import kotlinx.android.synthetic.main.homehotel_item_layout.view.*

class HotelHomeListAdapter(val tabChangeListener: View) : BaseAdapter() {

    var banner: ArrayList<ImgAdMode>? = null
    var scroll = 0
    var type = 0
    var list: ArrayList<HotelHomeTypeMode> = ArrayList()

    var hotelTyps: ArrayList<FilterMode>? = null
    var hotelSort: ArrayList<FilterMode>? = null

    // In this class, only autoFilter is ever written, by the defaultChoose setter; the other
    // filter strings are only held here.
    var areaFilter: String = ""

    var typeFilter: String = ""
    var autoFilter: String = ""

    var typeFilterName: String = ""
    var autoFilterName: String = ""

    // The setter calls notifyDataSetChanged so that the footer is bound again and shows the new
    // loading or finished state.
    var isFinsh = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var isShow = View.GONE
    var isShow1 = View.GONE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // the last position is the load-more footer
        if (position >= itemCount - 1) {
            if (isFinsh) {
                holder.itemView.foot_loading.visibility = View.GONE
                holder.itemView.foot_finish.visibility = View.VISIBLE
            } else {
                holder.itemView.foot_loading.visibility = View.VISIBLE
                holder.itemView.foot_finish.visibility = View.GONE
            }
            return
        }

        // Every position before the footer indexes list directly, with no offset.
        val item = list[position]

        when (item.type) {
            HotelTypes.CHOOSE -> {
                // The header height is 72.5% of the screen width: on a 1080-pixel-wide screen,
                // 1080 * .725 gives 783 pixels.
                holder.itemView.fm_homehotel_top.layoutParams = FrameLayout
                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        (ScreenUtil.getScreenWidthPix(context) * .725).toInt())

                // The banner is only filled when banner data is present, and glide must already be
                // set at that point.
                banner?.let {
                    ViewControl.setBanner(banner!!, holder.itemView.banner,
                        null, glide!!)
                }

                holder.itemView.indicator.setType(1)
                holder.itemView.indicator.setViewPager(
                    holder.itemView.banner.findViewById<ViewPager>(R.id.bannerViewPager))

                // the shared tab view can only have one parent, detach it first
                if(tabChangeListener.parent != null){
                    (tabChangeListener.parent as FrameLayout).removeAllViews()
                }
                holder.itemView.content_tab.addView(tabChangeListener)
            }
            HotelTypes.HOTEL ->{

                // A HOTEL row must carry a HomeHotelModeItem in mode, or this cast throws.
                val result = item.mode as HomeHotelModeItem
                ImageLoaderUtils.display(context, holder.itemView.hotal_icon, result.thumbnail)
                holder.itemView.hotal_name.text = result.name
                // Builds one summary line from the type name, the room, toilet and bed counts, the
                // guest limit, the distance and the area.
                holder.itemView.areaaddress.text = "${result.type.name} • ${result.roomNum}室${result.toiletNum}厅${result.bedNum}床 ‧ 可住${result.maxPerson}人/距您${result.distanceName}  ${result.areaName}"

                // A new tag adapter and a horizontal, non-scrolling layout manager are attached on
                // every bind.
                holder.itemView.tags.adapter = HotelTagsAdapter(result.tags)
                holder.itemView.tags.layoutManager = CustomLinearLayoutManager(
                    context!!, LinearLayoutManager.HORIZONTAL, false)
                    .setScrollEnabled(false)
                // Holders are reused, so the spacing decoration is added only once; adding it on
                // each bind would stack the gaps.
                if(holder.itemView.tags.itemDecorationCount < 1){
                    holder.itemView.tags.addItemDecoration(RecyclerSpace(10))
                }

                holder.itemView.setOnClickListener {
                    // The detail screen gets the hotel's objectId under the key "id".
                    context!!.startActivity<HomeHotelDetailActivity>("id" to result.objectId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // viewType is an ordinal from getItemViewType, so values()[viewType] gives back the enum;
        // HOTEL falls through to the last branch.
        return if (HotelTypes.values()[viewType] == HotelTypes.BANNER) {
            var topView = CustomVhoder(
                inflater!!.inflate(R.layout.hometop_item_layout, parent, false))

            topView
        } else if (HotelTypes.values()[viewType] == HotelTypes.CHOOSE) {
            CustomVhoder(inflater!!.inflate(
                R.layout.homehotel_choose_layout, parent, false))
        } else if (HotelTypes.values()[viewType] == HotelTypes.LOADMORE) {
            val footView = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            // The footer's first state is set here as well as in onBindViewHolder, so a new footer
            // is correct before binding.
            if (isFinsh) {
                footView.foot_loading.visibility = View.GONE
                footView.foot_finish.visibility = View.VISIBLE
            } else {
                footView.foot_loading.visibility = View.VISIBLE
                footView.foot_finish.visibility = View.GONE
            }
            CustomVhoder(footView)
        } else {
            CustomVhoder(inflater!!.inflate(R.layout.homehotel_item_layout, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every row in list must have a non-null type; any position past the list is the footer.
        val t = if (position < list.size) {
            list[position].type!!
        } else {
            HotelTypes.LOADMORE
        }
        return t.ordinal
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the footer; 5 rows give a count of 6.
        return if (list.size > 0) {
            list.size + 1
        } else
            0
    }

    // -1 means no sort is chosen; any other value must be a valid index into hotelSort.
    var defaultChoose = -1
        set(value) {
            field = value
            // If hotelSort is still null, only the index is stored and autoFilter stays the same.
            if(hotelSort != null && field != -1){
                autoFilter = hotelSort!![field].value
            }
        }

    // A callback that takes a tab key string.
    interface TabChangeListener {
        fun changeTab(key: String)
    }

    // View types are these ordinals, so changing this order changes which layout each view type
    // inflates.
    enum class HotelTypes {
        BANNER, CHOOSE, HOTEL, LOADMORE
    }

}
