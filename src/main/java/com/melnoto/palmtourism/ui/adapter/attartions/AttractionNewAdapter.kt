/*
 * Turns a list of attraction rows into a RecyclerView with a banner, a filter bar, attraction
 * cards and one footer row that shows either loading or finished. getItemCount adds the footer
 * slot after the list, getItemViewType gives it the LOADMORE ordinal, onCreateViewHolder inflates
 * a layout for each type, and onBindViewHolder fills it in. The filter bar sets up its drop-downs
 * through filterAuto. filterAuto builds a FilterAdapter inside a popup that is shared through
 * ViewControl.popWindows. When the popup closes with a new choice, it writes the option's key back
 * through a callback and records the option's name and index in this adapter's fields.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeMode
import com.melnoto.palmtourism.data.mode.type.Item
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsNewDetailActivity
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.melnoto.palmtourism.ui.adapter.food.FoodListAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

import kotlinx.android.synthetic.main.attractions_top_layout.view.*
import kotlinx.android.synthetic.main.attractions_type_layout.view.*
import kotlinx.android.synthetic.main.attractionsnewlist_item_layout.view.*
import kotlinx.android.synthetic.main.commlib_footview_layout.view.*

import java.util.ArrayList

/**
 * 景区列表 adapter
 */
class AttractionNewAdapter : BaseAdapter {
    /**
     * Each row's type picks its layout, and its mode is cast to the matching data type during
     * binding.
     */
    var list: ArrayList<AttartionsTypeMode> = ArrayList()
    /**
     * The label of the filter whose popup was opened last; filterAuto compares its id so that a
     * second tap on the same filter closes the popup.
     */
    var isShow: TextView? = null //当前展开的下拉框
    /**
     * Setting this rebinds every row, so the footer switches between its loading and finished
     * views.
     */
    var isFinsh: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Written by filterAuto callbacks: ztFilter receives an option's objectId, typeFilter its code
     * and autoFilter its key.
     */
    var ztFilter = "" //新业态
    var typeFilter = "" //景区分类
    var autoFilter = "distance_first" //排序

    /**
     * The option lists behind the sort, new-format and category drop-downs; a drop-down is only
     * set up when its list is non-null.
     */
    var hotelSort: ArrayList<FilterMode>? = null//排序集合
    var hotelZtSort: ArrayList<FilterMode>? = null
    var hotelTyps: ArrayList<FilterMode>? = null
    var type = -1 //-1 景区分类 1 新业态

    /**
     * The name and index of the last accepted option per filter, updated only when a popup closes
     * with a changed choice.
     */
    var ztFilterName = ""
    var typeFilterName = ""
    var autoFilterName = ""

    var ztFilterChoose = -1
    var typeFilterChoose = -1
    var autoFilterChoose = -1

    /**
     * Picking a sort option in filterAuto also sets this field, so its setter runs on every such
     * click.
     */
    var defaultChoose = -1
        set(value) {
            field = value
            // Resolves the sort key at once, so defaultChoose = 2 sets autoFilter to
            // hotelSort[2].key; if hotelSort is still null, autoFilter stays unchanged.
            if(hotelSort!=null&&defaultChoose!=-1) autoFilter = hotelSort!![defaultChoose].key
        }

    constructor() : super()
    constructor(list: ArrayList<AttartionsTypeMode>) : this() {
        this.list = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The last position is always the footer, because getItemCount reports list.size + 1.
        if (position >= itemCount - 1) {
            if (isFinsh) {
                holder.itemView.foot_loading.visibility = View.GONE
                holder.itemView.foot_finish.visibility = View.VISIBLE
            } else {
                holder.itemView.foot_loading.visibility = View.VISIBLE
                holder.itemView.foot_finish.visibility = View.GONE
            }
            // The footer is hidden when the list holds only one row, for example a banner alone.
            if (list.size > 1) holder.itemView.visibility = View.VISIBLE
            else holder.itemView.visibility = View.GONE
            return
        }
        val item = list[position]
        when (item.type) {
            AttractionTypeAdapter.HomeTypes.BANNER -> {
                //轮播图
                val item1 = item.mode as ArrayList<ImgAdMode>
                val params = holder.itemView.banner.layoutParams
                // The first value from Tools.getScreenWH, divided by 5 and then doubled with
                // integer division, so 1080 gives 432.
                params.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                // The row reuses the banner's own layout params object, so row and banner share
                // that height.
                holder.itemView.layoutParams = params
                ViewControl.setBanner(item1, holder.itemView.banner, null, glide!!)
                holder.itemView.indicator.setType(1)
                holder.itemView.indicator.setViewPager(holder.itemView.banner.findViewById<ViewPager>(R.id.bannerViewPager))
            }

            AttractionTypeAdapter.HomeTypes.LIST_TYPE -> {
                // The filter row is hidden and its height set to 0, yet its filters are still set
                // up below.
                holder.itemView.visibility = View.GONE
                val params = holder.itemView.layoutParams
                params.height = 0
                holder.itemView.isSelected = true
                //筛选
                holder.itemView.hotal_sort.isSelected = false
                //筛选
                holder.itemView.hotal_sort_img.isSelected = false
                // With type -1 the category filter is shown, and with type 1 the new-format
                // filter; view3 is hidden in both cases.
                if ((type == -1)) {
                    if (hotelTyps != null) {
                        filterAuto(context!!, holder.itemView.hotal_sort, holder.itemView.hotal_sort_img, holder.itemView.view, { typeFilter = it }, hotelTyps!!, inflater!!, holder, onItemClickListener, typeFilterChoose)
                    }
                    holder.itemView.view1.visibility = View.GONE
                    holder.itemView.view3.visibility = View.GONE

                } else if ((type == 1)) {
                    holder.itemView.view.visibility = View.GONE
                    holder.itemView.view3.visibility = View.GONE

                    if (hotelZtSort != null)
                        filterAuto(
                            context!!,
                            holder.itemView.hotal_sort1,
                            holder.itemView.hotal_sort1_img,
                            holder.itemView.view1,
                            { ztFilter = it },
                            hotelZtSort,
                            inflater!!,
                            holder,
                            onItemClickListener,
                            ztFilterChoose
                        )
                }
                // The sort drop-down is set up only once a default index exists, which also keeps
                // the index lookups below in range.
                if (defaultChoose != -1 && hotelSort != null)
                    filterAuto(
                        context!!,
                        holder.itemView.hotal_sort2,
                        holder.itemView.hotal_sort2_img,
                        holder.itemView.view2,
                        { autoFilter = it },
                        hotelSort,
                        inflater!!,
                        holder,
                        onItemClickListener,
                        defaultChoose
                    )

                if (defaultChoose != -1 && hotelSort != null)
                    holder.itemView.hotal_sort2.text = hotelSort!![defaultChoose].name
                // The label found by matching autoFilter wins over the one from defaultChoose; if
                // no option's key matches, the label becomes empty.
                if (!AbStrUtil.isEmpty(autoFilter) && hotelSort != null) {
                    var name = ""
                    for (item in hotelSort!!) {
                        if (item.key == autoFilter) {
                            name = item.name
                            break
                        }
                    }
                    holder.itemView.hotal_sort2.text = name
                }

            }

            AttractionTypeAdapter.HomeTypes.LIST -> {
                val data = item.mode as Item
                ImageLoaderUtils.display(context, holder.itemView.image, data.thumbnail)
                holder.itemView.title.text = data.name
                var addr = ""
                // Each area gets a trailing space, so ["A","B"] shows as "A B ".
                for (item in data.areas) {
                    addr += "$item "
                }
                holder.itemView.name.text = addr
                holder.itemView.distance.text = data.distanceText
                // itemCount - 2 is the last card before the footer and gets a bottom margin; other
                // cards reset it to 0 so that recycled views don't keep it.
                if (position == itemCount - 2)
                    holder.itemView.setPadding(
                        holder.itemView.paddingLeft,
                        holder.itemView.paddingTop, holder.itemView.paddingRight,
                        context!!.resources.getDimension(R.dimen.comm_margin).toInt()
                    )
                else {
                    holder.itemView.setPadding(
                        holder.itemView.paddingLeft,
                        holder.itemView.paddingTop,
                        holder.itemView.paddingRight, 0
                    )
                }
                holder.itemView.setBackgroundResource(R.color.orange2)
                // A new tag adapter is made on every bind, from this item's topicTypeList.
                holder.itemView.tags.adapter = AttractionsNewTagAdapter(data.topicTypeList)

                // Holders are recycled, so the spacing is added only once; otherwise the gaps
                // would grow with each rebind.
                if (holder.itemView.tags.itemDecorationCount < 1) {
                    holder.itemView.tags.addItemDecoration(
                        RecyclerSpace(10)
                    )
                }
                holder.itemView.tags.layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                holder.itemView.setOnClickListener {
                    // The row stays disabled for 500 ms after a tap, so a quick double tap doesn't
                    // open the detail screen twice; the screen gets the item's objectId and name
                    // as extras.
                    it.isEnabled = false
                    context!!.startActivity<AttractionsNewDetailActivity>("id" to data.objectId, "title" to data.name)
                    holder.itemView.postDelayed({
                        it.isEnabled = true
                    }, 500)
                }
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var holder: RecyclerView.ViewHolder
        // viewType is an enum ordinal; the HomeTypes values are tested first, so the FoodTypes
        // LOADMORE branch is reached only when its ordinal matches none of BANNER, LIST_TYPE or
        // LIST.
        if (AttractionTypeAdapter.HomeTypes.values()[viewType] == AttractionTypeAdapter.HomeTypes.BANNER)
            holder = CustomVhoder(inflater!!.inflate(R.layout.attractions_top_layout, parent, false))
        else if (AttractionTypeAdapter.HomeTypes.values()[viewType] == AttractionTypeAdapter.HomeTypes.LIST_TYPE)
            holder = CustomVhoder(inflater!!.inflate(R.layout.attractions_type_layout, parent, false))
        else if (AttractionTypeAdapter.HomeTypes.values()[viewType] == AttractionTypeAdapter.HomeTypes.LIST)
            holder = CustomVhoder(inflater!!.inflate(R.layout.attractionsnewlist_item_layout, parent, false))
        else if (FoodListAdapter.FoodTypes.values()[viewType] == FoodListAdapter.FoodTypes.LOADMORE) {
            val foot = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            if (isFinsh) {
                foot.foot_loading.visibility = View.GONE
                foot.foot_finish.visibility = View.VISIBLE
            } else {
                foot.foot_loading.visibility = View.VISIBLE
                foot.foot_finish.visibility = View.GONE
            }
            holder = CustomVhoder(foot)
        } else
            holder = CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout, parent, false))
        return holder
    }


    override fun getItemViewType(position: Int): Int {
        val type: Int
        if (position < list.size)
            // The type of each list row must be non-null; the extra position past the list maps to
            // LOADMORE.
            type = list[position].type!!.ordinal
        else
            type = FoodListAdapter.FoodTypes.LOADMORE.ordinal
        return type
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing at all, not even the footer; 5 rows give 6 items.
        return if (list.size > 0) list.size + 1 else 0
    }


    /**
     * 下拉筛选view 点击事件
     */

    fun filterAuto(
        context: Context, text: TextView, text_img: ImageView, viewClick: View,
        autoFilter: (String) -> Unit, hotelSort: ArrayList<FilterMode>?, inflater: LayoutInflater,
        holder: RecyclerView.ViewHolder, onItemClickListener: RecyerViewItemListener?, defaultChoose: Int = -1
    ): FilterAdapter {
        // filterAuto runs on every bind of the filter row, and each run clears the shared popup
        // reference, so a popup opened before the rebind is no longer tracked.
        ViewControl.popWindows = null
        // The popup content is inflated once per filterAuto call and is reused each time that
        // filter's popup opens.
        val view = inflater.inflate(R.layout.filter_layout, null)
        val recyclerView = view.findViewById(R.id.recy_list) as RecyclerView
        val autoAdapter = FilterAdapter(hotelSort!!)
        // When index 0 is preselected, the new-format and category labels show their fixed
        // placeholder text, while the sort label shows option 0's name.
        if (defaultChoose != -1) {
            autoAdapter!!.choose = defaultChoose
            if (autoAdapter!!.choose == 0) {
                if (text == holder.itemView.hotal_sort2)
                    text.text = hotelSort!![autoAdapter!!.choose].name
                else if (text == holder.itemView.hotal_sort1)
                    text.text = "旅游新业态"
                else
                    text.text = "景区分类"
            } else
                text.text = hotelSort!![autoAdapter!!.choose].name
        }
        recyclerView.adapter = autoAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // For the sort filter, a click first stores the position in this adapter's defaultChoose,
        // which updates autoFilter through its setter. It then dismisses the popup and forwards
        // the click to the outer listener.
        autoAdapter!!.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                if (holder.itemView.hotal_sort2 == text)
                    this@AttractionNewAdapter.defaultChoose = position
                if (ViewControl.popWindows != null)
                    ViewControl.popWindows!!.dismiss()
                if (onItemClickListener != null)
                    onItemClickListener!!.click(view, position)
            }
        })
        text.isSelected = false
        text_img.isSelected = false
        // A snapshot of the selection when the popup opens: if it starts at 0 and the user picks
        // 2, the dismiss handler fires the callback and moves the snapshot to 2, so picking 2
        // again later reports nothing.
        var choose = autoAdapter!!.choose
        viewClick.setOnClickListener {
            // Tapping the same filter while its popup is open only closes it.
            if (isShow != null && isShow!!.id == text.id && ViewControl.popWindows != null) {
                ViewControl.popWindows!!.dismiss()
                ViewControl.popWindows = null
                return@setOnClickListener
            }
            text.isSelected = true
            text_img.isSelected = true
            isShow = text
            // The popup is anchored to line1 in the filter row and requires the context to be an
            // Activity.
            ViewControl.popWindows = ViewControl.dropPopwindow(context as Activity, view, holder.itemView.line1)
            val pop = ViewControl.popWindows
            ViewControl.popWindows!!.setOnDismissListener {
                // The identity check stops an older popup's dismiss from clearing the reference to
                // a newer popup.
                if (ViewControl.popWindows === pop) ViewControl.popWindows = null
                text.isSelected = false
                text_img.isSelected = false
                if (choose != autoAdapter!!.choose) {
                    choose = autoAdapter!!.choose
                    // Which field is reported depends on the filter: the sort filter reports key,
                    // new-format reports objectId (which must be non-null) and category reports
                    // code.
                    if (holder.itemView.hotal_sort2 == text) {
                        autoFilter(hotelSort[autoAdapter!!.choose].key)
                        this@AttractionNewAdapter.autoFilterName = hotelSort[autoAdapter!!.choose].name
                        this@AttractionNewAdapter.autoFilterChoose = autoAdapter!!.choose
                    } else if (holder.itemView.hotal_sort1 == text) {
                        autoFilter(hotelSort[autoAdapter!!.choose].objectId!!)
                        this@AttractionNewAdapter.ztFilterName = hotelSort[autoAdapter!!.choose].name
                        this@AttractionNewAdapter.ztFilterChoose = autoAdapter!!.choose
                    } else {
                        autoFilter(hotelSort[autoAdapter!!.choose].code)
                        this@AttractionNewAdapter.typeFilterName = hotelSort[autoAdapter!!.choose].name
                        this@AttractionNewAdapter.typeFilterChoose = autoAdapter!!.choose
                    }
                    text.text = hotelSort[autoAdapter!!.choose].name
                }
            }
        }
        // The returned adapter is the same one wired into the popup, so its choose field reflects
        // the current selection.
        return autoAdapter
    }
}
