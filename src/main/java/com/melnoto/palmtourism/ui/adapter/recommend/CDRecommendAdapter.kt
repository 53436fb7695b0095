/*
 * Renders a mixed recommendation feed in a RecyclerView, one row per CDRecommendTypeMode entry,
 * whose type picks the layout and whose mode holds that row's data. getItemViewType turns the type
 * into its enum ordinal, onCreateViewHolder maps the ordinal back to a layout, and
 * onBindViewHolder casts mode to the matching model and fills the views. Several rows nest their
 * own child adapters with fresh layout managers on each bind. Every click handler set here shares
 * the isClick flag as a 500 ms guard before opening a route or attraction detail screen, while
 * isFinsh drives the load-more footer.
 */
package com.melnoto.palmtourism.ui.adapter.recommend

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FamilyTrip
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.NewItem
import com.melnoto.palmtourism.data.mode.RecommendMode
import com.melnoto.palmtourism.data.mode.WeekendCountryTravel
import com.melnoto.palmtourism.data.mode.type.CDRecommendTypeMode
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.activity.tourism.route.detail.RouteDetailActivityActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlinx.android.synthetic.main.hometop_item_layout.view.banner
import kotlinx.android.synthetic.main.hometop_item_layout.view.indicator
import kotlinx.android.synthetic.main.recommend_country_tourism_layout.view.imgView
import kotlinx.android.synthetic.main.recommend_country_tourism_layout.view.title
import kotlinx.android.synthetic.main.recommend_family_tourism_layout.view.recy_list
import kotlinx.android.synthetic.main.recommend_seasonal_tourism_layout.view.seasonRouteRecycler
import kotlinx.android.synthetic.main.recommend_seasonal_tourism_layout.view.seasonScenicRecycler
import kotlinx.android.synthetic.main.recommend_weekend_tourism_layout.view.ivImg1
import kotlinx.android.synthetic.main.recommend_weekend_tourism_layout.view.name
import kotlinx.android.synthetic.main.recommend_weekend_tourism_layout.view.subTitle
import kotlinx.android.synthetic.main.recommend_weekend_tourism_layout.view.travelRecycler

class CDRecommendAdapter() : BaseAdapter() {

    /**
     * The no-argument primary constructor leaves list empty; this one swaps in the caller's list,
     * which the adapter then reads directly rather than copying.
     */
    constructor(list: ArrayList<CDRecommendTypeMode>) : this() {
        this.list = list
    }

    /**
     * Backing data for all three overrides; its order is the display order, and every entry needs
     * a non-null type or getItemViewType throws.
     */
    var list =
        ArrayList<CDRecommendTypeMode>()

    var activityListist: ArrayList<NewItem> =
        arrayListOf()

    /**
     * Setting this to any value, even the current one, calls notifyDataSetChanged, so every row is
     * rebound, including the footer, whose views are updated from it in onBindViewHolder.
     */
    var isFinsh = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var areaFilter = ""
    var typeFilter = ""
    var autoFilter = ""

    /**
     * One debounce flag for the whole adapter: the first click sets it and a post 500 ms later
     * clears it, so any click in any section during that window is ignored, not only repeats on
     * the same item.
     */
    var isClick = false

    /**
     * View types are these ordinals, and onCreateViewHolder reverses them with values()[viewType],
     * so both directions depend on this declaration order.
     */
    enum class RecommendTypes {
        BANNER,// 头部
        SEASONAL,// 当季推荐
        WEEKEND,// 周末去哪儿
        COUNTRYSIDE,// 看中国
        LIST,// 亲子游推荐列表
        LOADMORE,// 加载更多
    }

    /**
     * For example, an entry of type WEEKEND yields ordinal 2 and COUNTRYSIDE yields 3.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type!!.ordinal
    }

    /**
     * The super call runs first; inflater is then dereferenced with !!, so it must be non-null
     * here. LIST (ordinal 4) has no branch of its own and reaches the else branch, which inflates
     * the family layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        when (RecommendTypes.values()[viewType]) {
            RecommendTypes.BANNER -> {
                val view = inflater!!.inflate(R.layout.hometop_item_layout, parent, false)
                return CustomVhoder(view)
            }
            RecommendTypes.SEASONAL -> {
                val view = inflater!!.inflate(R.layout.recommend_seasonal_tourism_layout, parent, false)
                return CustomVhoder(view)
            }
            RecommendTypes.WEEKEND -> {
                val view = inflater!!.inflate(R.layout.recommend_weekend_tourism_layout, parent, false)
                return CustomVhoder(view)
            }
            RecommendTypes.COUNTRYSIDE -> {
                val view = inflater!!.inflate(R.layout.recommend_country_tourism_layout, parent, false)
                return CustomVhoder(view)
            }
            RecommendTypes.LOADMORE -> {
                val footView = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
                // The footer shows loading or finished based on isFinsh at the moment this view is
                // inflated. onBindViewHolder updates it again on each bind.
                if (isFinsh) {
                    footView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                    footView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
                } else {
                    footView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                    footView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
                }
                return CustomVhoder(footView)
            }
            else -> {
                val view = inflater!!.inflate(R.layout.recommend_family_tourism_layout, parent, false)
                return CustomVhoder(view)
            }
        }
    }

    /**
     * The casts below trust that each entry's mode matches its type. A wrong non-generic type such
     * as RecommendMode fails with ClassCastException here, while the generic ArrayList casts only
     * check that mode is an ArrayList, so a wrong element type fails later when an element is
     * read.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = list[position]
        when (item.type) {
            RecommendTypes.BANNER -> {
                val bannerList = item.mode as ArrayList<ImgAdMode>
                val layoutParams = holder.itemView.banner.layoutParams
                // Integer division runs before the multiply, so the result is truncated: a value
                // of 1082 gives 1082 / 5 = 216, then 216 * 2 = 432, the same as for 1080.
                layoutParams.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                // The banner's own LayoutParams instance is also assigned to the whole row, so the
                // row takes the same computed height.
                holder.itemView.layoutParams = layoutParams
                ViewControl.setBanner(bannerList, holder.itemView.banner, null, glide!!)
                holder.itemView.banner.setBannerStyle(0)
                holder.itemView.indicator.setType(1)
                // The indicator follows the pager found inside the banner view by its id, so it
                // tracks the pages set up by ViewControl.setBanner.
                holder.itemView.indicator.setViewPager(holder.itemView.banner.findViewById(R.id.bannerViewPager))
            }
            RecommendTypes.SEASONAL -> {
                val model = item.mode as RecommendMode
                val routeAdapter = SeasonRouteAdapter(model.inSeasonRoute)
                // Holders are rebound when recycled and after every isFinsh change; without this
                // check each bind would add another 10 spacing decoration and the gaps would keep
                // growing.
                if (holder.itemView.seasonRouteRecycler.itemDecorationCount < 1) {
                    holder.itemView.seasonRouteRecycler.addItemDecoration(RecyclerSpace(10))
                }
                // A new child adapter and layout manager are created on every bind, replacing
                // whatever a recycled holder carried before.
                holder.itemView.seasonRouteRecycler.adapter = routeAdapter
                holder.itemView.seasonRouteRecycler.layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                val scenicAdapter = SeasonScenicAdapter(model.inSeasonScenic)
                if (holder.itemView.seasonScenicRecycler.itemDecorationCount < 1) {
                    holder.itemView.seasonScenicRecycler.addItemDecoration(RecyclerSpace(10))
                }
                holder.itemView.seasonScenicRecycler.adapter = scenicAdapter
                holder.itemView.seasonScenicRecycler.layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                routeAdapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        // Second and later clicks inside the 500 ms window return here before any
                        // navigation.
                        if (isClick) return
                        isClick = true
                        holder.itemView.postDelayed(object : Runnable {
                            override fun run() {
                                isClick = false
                            }
                        }, 500)
                        
                        // The position indexes inSeasonRoute, the same list handed to
                        // SeasonRouteAdapter, so child positions line up with model entries.
                        AnkoInternals.internalStartActivity(context!!, RouteDetailActivityActivity::class.java, arrayOf("id" to model.inSeasonRoute[position].fromObjectId))
                    }
                })
                scenicAdapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        if (isClick) return
                        isClick = true
                        holder.itemView.postDelayed(object : Runnable {
                            override fun run() {
                                isClick = false
                            }
                        }, 500)
                        
                        // Same pattern as the route list, but indexing inSeasonScenic and opening
                        // the attraction detail screen.
                        AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf("id" to model.inSeasonScenic[position].fromObjectId))
                    }
                })

            }
            RecommendTypes.WEEKEND -> {
                // The first weekend entry is shown as the large featured image and the rest go
                // into the horizontal list; model[0] throws if the list is empty.
                holder.itemView.subTitle.text = context!!.getString(R.string.where_going_weekend)
                val model = item.mode as ArrayList<WeekendCountryTravel>
                ImageLoaderUtils.display(context, holder.itemView.ivImg1, model[0].thumbnail)
                holder.itemView.name.text = model[0].name

                holder.itemView.ivImg1.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View) {
                        if (isClick) return
                        isClick = true
                        holder.itemView.postDelayed(object : Runnable {
                            override fun run() {
                                isClick = false
                            }
                        }, 500)
                        // A fromObjectType of exactly "route" opens the route detail screen; any
                        // other value, including null, opens the attraction detail screen.
                        if (model[0].fromObjectType == "route") {
                            AnkoInternals.internalStartActivity(context!!, RouteDetailActivityActivity::class.java, arrayOf("id" to model[0].fromObjectId))
                        } else {
                            AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf("id" to model[0].fromObjectId))
                        }
                    }

                })

                // With 4 entries, index 0 is featured and indices 1 to 3 go to the child adapter,
                // so child position 0 is model[1]. That offset is why the click handler below
                // reads model[position + 1].
                if (model.size > 1) {
                    val mm = ArrayList<WeekendCountryTravel>()
                    // The tail is copied into its own ArrayList, so the child adapter holds a
                    // separate list rather than the subList view.
                    mm.addAll(model.subList(1, model.size))
                    val travelAdapter = WeekendAndCountryAdapter(mm)
                    if (holder.itemView.travelRecycler.itemDecorationCount < 1) {
                        holder.itemView.travelRecycler.addItemDecoration(RecyclerSpace(10))
                    }
                    holder.itemView.travelRecycler.adapter = travelAdapter
                    holder.itemView.travelRecycler.layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                    travelAdapter.setOnItemClickListener(object : RecyerViewItemListener {
                        override fun click(view: View, position: Int) {
                            if (isClick) return
                            isClick = true
                            holder.itemView.postDelayed(object : Runnable {
                                override fun run() {
                                    isClick = false
                                }
                            }, 500)
                            if (model[position + 1].fromObjectType == "route") {
                                AnkoInternals.internalStartActivity(context!!, RouteDetailActivityActivity::class.java, arrayOf("id" to model[position + 1].fromObjectId))
                            } else {
                                AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf("id" to model[position + 1].fromObjectId))
                            }
                        }
                    })

                }

            }
            RecommendTypes.COUNTRYSIDE -> {
                // Unlike the weekend and family rows, a tap here always opens the route detail
                // screen, without checking fromObjectType.
                val model = item.mode as WeekendCountryTravel
                holder.itemView.title.text = model.name
                ImageLoaderUtils.display(context, holder.itemView.imgView, model.thumbnail)

                // The listener is set on the whole row, not only the image, so a tap anywhere in
                // the row navigates.
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View) {
                        if (isClick) return
                        isClick = true
                        holder.itemView.postDelayed(object : Runnable {
                            override fun run() {
                                isClick = false
                            }
                        }, 500)
                        
                        AnkoInternals.internalStartActivity(context!!, RouteDetailActivityActivity::class.java, arrayOf("id" to model.fromObjectId))
                    }

                })
            }
            RecommendTypes.LIST -> {
                val model = item.mode as ArrayList<FamilyTrip>
                val adapter = FamilyTravelAdapter(model)
                if (holder.itemView.recy_list.itemDecorationCount < 1) {
                    holder.itemView.recy_list.addItemDecoration(RecyclerSpace(10))
                }
                holder.itemView.recy_list.adapter = adapter
                // A vertical manager with scrolling turned off. The value returned by
                // setScrollEnabled(false) is used as the layout manager, and that manager is on a
                // list nested inside this outer one.
                holder.itemView.recy_list.layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)

                adapter.setOnItemClickListener(object : RecyerViewItemListener {
                    override fun click(view: View, position: Int) {
                        if (isClick) return
                        isClick = true
                        holder.itemView.postDelayed(object : Runnable {
                            override fun run() {
                                isClick = false
                            }
                        }, 500)
                        // Positions map one to one onto model, the list given to
                        // FamilyTravelAdapter, with the same route-or-attraction choice as the
                        // weekend row.
                        if (model[position].fromObjectType == "route") {
                            AnkoInternals.internalStartActivity(context!!, RouteDetailActivityActivity::class.java, arrayOf("id" to model[position].fromObjectId))
                        } else {
                            AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf("id" to model[position].fromObjectId))
                        }
                    }
                })
            }
            RecommendTypes.LOADMORE -> {
                // Rebinding here keeps the footer in step with isFinsh after the setter's refresh,
                // since the visibility set when the view was inflated goes stale.
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = if (isFinsh) View.GONE else View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = if (isFinsh) View.VISIBLE else View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Counts every entry, banner and footer included; a footer row appears only if list contains
     * an entry of type LOADMORE.
     */
    override fun getItemCount(): Int {
        return list.size
    }

}
