/*
 * Feeds a RecyclerView with a mixed tourism screen: a banner block, a row of route-type filters,
 * route cards and a trailing load-more footer. Each TourismTypeMode in list picks its row kind
 * through its type. That enum ordinal passes as the view type from getItemViewType to
 * onCreateViewHolder, which inflates the matching layout, and onBindViewHolder then fills the row
 * from its mode payload. The footer is one extra position past the list and shows loading or
 * finished according to isFinish. Clicking a route-type chip stores that chip's objectId in
 * typeFilter before the click is forwarded to onItemClickListener.
 */
package com.melnoto.palmtourism.ui.adapter.tourism

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.abase.util.Tools
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.tourism.RouteType
import com.melnoto.palmtourism.data.mode.tourism.TourismRoute
import com.melnoto.palmtourism.data.mode.tourism.TourismTypeMode
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomGrideManager
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.sunfusheng.marqueeview.MarqueeView
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

class TourismListAdapter constructor() : BaseAdapter() {

    var list = arrayListOf<TourismTypeMode>()
    /**
     * Filter chips for the TYPE row; that row is left unfilled while this is null or empty.
     */
    var routeTyps: ArrayList<RouteType>? = null
    /**
     * Index handed to RouteTypeAdapter.choosed on every bind of the TYPE row; chip clicks here do
     * not change it.
     */
    var choose = 0
    /**
     * Setting it rebinds every row, so the footer switches between its loading and finished views.
     */
    var isFinish: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show after a notify call.
     */
    constructor(list: ArrayList<TourismTypeMode>) : this() {
        this.list = list
    }

    /**
     * Ordinals serve as view-type ints, so the values()[viewType] lookup in onCreateViewHolder
     * depends on this order.
     */
    enum class TourismTypes {
        BANNER, TYPE, LIST, LOADMORE
    }
    /**
     * objectId of the last clicked route type; it stays empty until a chip is clicked.
     */
    var typeFilter = ""

    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The last position, itemCount - 1, is always the footer: with 5 rows, positions 0 to 4
        // are data and 5 is the footer.
        if (position < itemCount - 1) {
            val mode = list[position]
            when (mode.type) {
                TourismTypes.BANNER -> {
                    val adapter = holder.itemView.findViewById<RecyclerView>(R.id.vip_type)
                    // An attached vip_type adapter marks a holder that is already set up, so the
                    // banner, indicator, marquee and grid are configured once per inflated view,
                    // not on every rebind.
                    if (adapter.adapter == null) {
                        val bannerList = mode.mode as ArrayList<ImgAdMode>
                        // Integer arithmetic on the first value from getScreenWH: 1080 / 5 = 216,
                        // and 216 times 2 gives 432.
                        holder.itemView.findViewById<Banner>(R.id.banner).layoutParams.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                        ViewControl.setBanner(bannerList, holder.itemView.findViewById(R.id.banner), null, glide!!)
                        holder.itemView.findViewById<Banner>(R.id.banner).setBannerStyle(0)
                        holder.itemView.findViewById<PageIndicator>(R.id.indicator).apply {
                            setType(1)
                            // The indicator follows the ViewPager nested inside the Banner view.
                            setViewPager(holder.itemView.findViewById<Banner>(R.id.banner)
                                    .findViewById<ViewPager>(R.id.bannerViewPager))
                        }
                        val list = arrayListOf<String>()
                        // The two fixed notices start only when the marquee has none, so a rebind
                        // does not restart it.
                        if (holder.itemView.findViewById<MarqueeView>(R.id.businessnotice).notices.isEmpty()) {
                            list.add("成都到九寨沟三日游")
                            list.add("理县天空之眼2日自由行")
                            holder.itemView.findViewById<MarqueeView>(R.id.businessnotice).startWithList(list)
                        }
                        var vipTypeAdapter = VipTypeAdapter()
                        holder.itemView.findViewById<RecyclerView>(R.id.vip_type).apply {
                            this.adapter = vipTypeAdapter
                            // Four-column grid whose own scrolling is disabled.
                            layoutManager = CustomGrideManager(this@TourismListAdapter.context!!, 4).apply {
                                setScrollEnabled(false)
                            }
                        }

                    }
                }
                TourismTypes.TYPE -> {
                    if (routeTyps != null) {
                        if (routeTyps!!.size > 0) {
                            // A fresh adapter is built on each bind and carries the current choose
                            // as its selected index.
                            val typeadapter = RouteTypeAdapter(routeTyps!!)
                            typeadapter.choosed = choose
                            holder.itemView.findViewById<RecyclerView>(R.id.tourism_typelist).adapter = typeadapter
                            holder.itemView.findViewById<RecyclerView>(R.id.tourism_typelist).layoutManager = CustomLinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false).setScrollEnabled(false)
                            typeadapter.setOnItemClickListener(object : RecyerViewItemListener {
                                override fun click(v: View, position: Int) {
                                    // position here is the chip's index in routeTyps, not the
                                    // outer row position, and the listener receives this same
                                    // index.
                                    typeFilter = routeTyps!![position].objectId
                                    onItemClickListener?.click(v, position)
                                    holder.itemView.findViewById<RecyclerView>(R.id.tourism_typelist).scrollToPosition(position)

                                }

                            })
                        }
                    }
                }
                TourismTypes.LIST -> {
                    val data = mode.mode as TourismRoute
                    ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.icon), data.thumbnail)
                    holder.itemView.findViewById<TextView>(R.id.route_name).text = data.name
                    holder.itemView.findViewById<TextView>(R.id.tourism_tag).text = data.type.value
                    val tagView = holder.itemView.findViewById<TextView>(R.id.tourism_tag)
                    // The tag's original text colours and background are stored once on the view,
                    // before any gradient is applied, so a recycled view can return to them.
                    if (tagView.getTag(R.id.tourism_tag) == null) {
                        tagView.setTag(R.id.tourism_tag, Pair<ColorStateList, Drawable?>(tagView.textColors, tagView.background))
                    }
                    // Opens the route detail screen and passes the route's objectId under the key
                    // id.
                    holder.itemView.setOnClickListener {
                        var params = arrayOf("id" to data.objectId)
                        AnkoInternals.internalStartActivity(context!!, RouteDetailActivityActivity::class.java, params)
                    }
                    try {

                        // Needs at least two colour strings that Color.parseColor accepts, such as
                        // #FF8800; otherwise the exception sends control to the catch branch.
                        var colors = intArrayOf(Color.parseColor(data.colorList[0]), Color.parseColor(data.colorList[1]))
                        val gradientDrawble = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                        // GradientDrawable takes this radius in pixels.
                        gradientDrawble.cornerRadius = 5.0f
                        holder.itemView.findViewById<TextView>(R.id.tourism_tag).setTextColor(context!!.resources .getColor(android.R.color.white))
                        holder.itemView.findViewById<TextView>(R.id.tourism_tag).background = gradientDrawble
                    } catch (e: Exception) {
                        // missing or invalid colours restore the tag's original style
                        @Suppress("UNCHECKED_CAST")
                        val defaults = tagView.getTag(R.id.tourism_tag) as Pair<ColorStateList, Drawable?>
                        tagView.setTextColor(defaults.first)
                        tagView.background = defaults.second
                    }


                }
                else -> {
                }
            }
        } else {
            // Shows the finished view when isFinish is set, and the loading view otherwise.
            if (isFinish || position == 0) {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // Maps the ordinal back to TourismTypes; LIST and any other value fall through to the
        // route card layout.
        val holder = if (TourismTypes.values()[viewType] == TourismTypes.BANNER) {
            CustomVhoder(inflater!!.inflate(R.layout.tourism_top_item, parent, false))
        } else if (TourismTypes.values()[viewType] == TourismTypes.LOADMORE) {
            val v = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            // Sets the footer's initial state; onBindViewHolder sets it again on each bind.
            if (isFinish)
            {
                v.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                v.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            }
            else
            {
                v.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                v.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }
            CustomVhoder(v)
        } else if (TourismTypes.values()[viewType] == TourismTypes.TYPE) {
            CustomVhoder(inflater!!.inflate(R.layout.tourism_header_layout, parent, false))
        } else {
            CustomVhoder(inflater!!.inflate(R.layout.tourism_item_layout, parent, false))
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the list report LOADMORE; the !! expects every row to carry a non-null
        // type.
        return (if (position < list.size) list[position].type else TourismTypes.LOADMORE)!!.ordinal
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the footer; otherwise one footer row follows the
        // data, so 3 rows give a count of 4.
        return if (list.size > 0) list.size + 1 else 0
    }
}
