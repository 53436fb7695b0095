/*
 * Shows a hotel list in a RecyclerView: each HotelTypeMode entry's type picks a banner, filter-bar
 * or hotel-card row, and one footer row is added after the entries. getItemViewType turns a
 * position into an enum ordinal, onCreateViewHolder turns that ordinal back into an enum to pick
 * the layout, and onBindViewHolder fills the row from list[position]. The filter fields are shared
 * state: setting defaultChoose copies a sort key into autoFilter, and binding the filter row reads
 * both to label the sort button. Setting isFinsh redraws every row so the footer can switch
 * between loading and finished.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.HotelDataItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.HotelTypeMode
import com.melnoto.palmtourism.ui.activity.hotel.OldHotelDetailActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.commlib_footview_layout.view.*
import kotlinx.android.synthetic.main.hometop_item_layout.view.*
import kotlinx.android.synthetic.main.include_filter_layout.view.*
import kotlinx.android.synthetic.main.nearhotel_item_layout.view.*

/**
 * 酒店的适配器
 */
class HotelistAdapter() : BaseAdapter() {
    // Row kinds whose ordinals serve as RecyclerView view types. getItemViewType and
    // onCreateViewHolder both go through ordinal and values(), so they stay in step if entries are
    // reordered.
    enum class HotelTypes {
        BANNER, CHOOSE, HOTEL, LOADMORE
    }


    private var recySpace: RecyclerSpace? = null

    var list: ArrayList<HotelTypeMode> = ArrayList()
    // Controls the footer state. The setter redraws the whole list so the footer row is rebound
    // with the new state.
    var isFinsh: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    //筛选
    var areaFilter: String = "" //区域筛选
    var hotelSort: ArrayList<FilterMode>? = null //排序选项
    var hotelTyps: ArrayList<FilterMode>? = null
    var typeFilter: String = "" //类型筛选
    var autoFilter: String = "" //智能排序
    // Index into hotelSort of the preselected sort option, or -1 for none. Assign hotelSort first,
    // because the setter only updates autoFilter when hotelSort is already non-null. Any other
    // value must be a valid index into hotelSort.
    var defaultChoose: Int = -1
        set(value) {
            field = value
            if (hotelSort != null && defaultChoose != -1) autoFilter = hotelSort!![defaultChoose].key
        } //默认选中的值


    constructor(list: ArrayList<HotelTypeMode>) : this() {
        this.list = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // With n entries, getItemCount is n+1, so only position n is the footer. For example, 3
        // hotels give 4 rows and position 3 is the footer.
        if (position >= itemCount - 1) {
            if (isFinsh) {
                /*底部加载更多*/
                holder.itemView.foot_loading.visibility = View.GONE
                holder.itemView.foot_finish.visibility = View.VISIBLE
            } else {
                /*底部加载更多*/
                holder.itemView.foot_loading.visibility = View.VISIBLE
                holder.itemView.foot_finish.visibility = View.GONE
            }
        } else {
            val mode = list[position]
            when (mode.type) {
                HotelistAdapter.HotelTypes.BANNER -> {
                    val imgAdModes = mode.mode as ArrayList<ImgAdMode>
                    val layoutParams = holder.itemView.banner.layoutParams
                    // Integer division runs before the multiply. If the first value is 1080, that
                    // gives 1080/5=216 and 216*2=432 px.
                    layoutParams.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                    // The row now uses the same LayoutParams object as the banner view, so both
                    // get the computed height.
                    holder.itemView.layoutParams = layoutParams
                    ViewControl.setBanner(imgAdModes, holder.itemView.banner, null, glide!!)
                    holder.itemView.indicator.setType(1)
                    holder.itemView.indicator.setViewPager(holder.itemView.banner.findViewById(R.id.bannerViewPager))
                }
                HotelistAdapter.HotelTypes.CHOOSE -> {
                    //隐藏布局
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams.height = 0

                    // Fills in the default type label only while the button is blank, so a label
                    // chosen earlier is not overwritten on rebind.
                    if (AbStrUtil.isEmpty(holder.itemView.hotal_sort2.text.toString())) {
                        holder.itemView.hotal_sort2.text = context!!.resources.getString(R.string.hoteltype)
                    }
                    //还原筛选按钮的状态
                    holder.itemView.hotal_sort.isSelected = false
                    holder.itemView.hotal_sort_img.isSelected = false
                    val choose = mode.mode as ArrayList<FilterMode>
                    // The two unbraced ifs nest. filterAuto is set up only when hotelSort exists
                    // and either no sort is chosen yet or a default index is set. Its callback
                    // stores the picked key in autoFilter.
                    if (AbStrUtil.isEmpty(autoFilter) || defaultChoose != -1)
                        if (hotelSort == null) {

                        } else {
                            ViewControl.filterAuto(context!!, { autoFilter = it }, hotelSort!!, inflater!!, holder, onItemClickListener, defaultChoose)
                            if (defaultChoose != -1)
                                holder.itemView.hotal_sort.text = hotelSort!![defaultChoose].name
                        }
                    // Finds the label for the current sort key by matching it against hotelSort,
                    // which must be non-null whenever autoFilter is non-empty. If no key matches,
                    // the button text becomes empty.
                    if (!AbStrUtil.isEmpty(autoFilter)) {
                        var name = ""
                        for (filterMode in hotelSort!!) {
                            if (filterMode.key == autoFilter) {
                                name = filterMode.name
                                break
                            }
                        }
                        holder.itemView.hotal_sort.text = name
                    }

                    holder.itemView.view1.visibility = View.INVISIBLE
                    holder.itemView.view2.visibility = View.INVISIBLE

                    holder.itemView.view3.visibility = View.INVISIBLE
                    holder.itemView.view4.visibility = View.INVISIBLE
                }
                HotelistAdapter.HotelTypes.HOTEL -> {
                    val data = mode.mode as HotelDataItem
                    ImageLoaderUtils.display(context, holder.itemView.hotal_icon, data.thumbnail)
                    holder.itemView.hotal_name.text = data.name
                    holder.itemView.comment.text = "  " +  data.commentCount.toString()
                    holder.itemView.priced.text = data.minTicketPrice
                    holder.itemView.areaaddress.text = data.distanceText + " • " +  data.subTitle
                    holder.itemView.tags.setText(data.categorys)
                    //隐藏全部星级
                    val childCount = holder.itemView.ln_starts.childCount
                    // Every star is hidden first, because a recycled view may still show the star
                    // count of an earlier hotel.
                    for (i in 0 until childCount) {
                        val childAt = holder.itemView.ln_starts.getChildAt(i)
                        childAt.visibility = View.GONE
                    }
                    // Shows the first starCount stars. If starCount is larger than the number of
                    // star views, getChildAt returns null and the next line fails.
                    for (i in 0 until data.starCount) {
                        val childAt = holder.itemView.ln_starts.getChildAt(i)
                        childAt.visibility = View.VISIBLE

                    }

                    // The click opens the detail screen and passes the hotel's objectId as "id"
                    // and its provider as "company".
                    holder.itemView.setOnClickListener {
                        AnkoInternals.internalStartActivity(context!!, OldHotelDetailActivity::class.java,
                                arrayOf("id" to data.objectId, "company" to data.provider))
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val holder: RecyclerView.ViewHolder
        // viewType is a HotelTypes ordinal. HOTEL has no branch of its own and falls through to
        // the hotel-card layout.
        if (HotelistAdapter.HotelTypes.values()[viewType] == HotelistAdapter.HotelTypes.BANNER) {
            val view = inflater!!.inflate(R.layout.hometop_item_layout, parent, false)
            holder = CustomVhoder(view)
        } else if (HotelistAdapter.HotelTypes.values()[viewType] == HotelistAdapter.HotelTypes.CHOOSE) {
            val view = inflater!!.inflate(R.layout.include_filter_layout, parent, false)
            holder = CustomVhoder(view)
        } else if (HotelistAdapter.HotelTypes.values()[viewType] == HotelistAdapter.HotelTypes.LOADMORE) {
            val footView = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            // The footer state is also set here at creation. Binding the last position sets it
            // again, so both paths show the same state.
            if (isFinsh) {
                /*底部加载更多*/
                footView.foot_loading.visibility = View.GONE
                footView.foot_finish.visibility = View.VISIBLE
            } else {
                /*底部加载更多*/
                footView.foot_loading.visibility = View.VISIBLE
                footView.foot_finish.visibility = View.GONE
            }
            holder = CustomVhoder(footView)
        } else {
            val view = inflater!!.inflate(R.layout.nearhotel_item_layout, parent, false)
            holder = CustomVhoder(view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the list end are the footer. Every list entry must have a non-null type.
        val types: HotelTypes = if (position < list.size) {
            list[position].type!!
        } else {
            HotelTypes.LOADMORE
        }
        return types.ordinal
    }

    override fun getItemCount(): Int {
        // An empty list gives zero rows, so no footer or loading indicator appears until data
        // arrives.
        return if (list.size > 0) {
            list.size + 1
        } else {
            0
        }
    }

}
