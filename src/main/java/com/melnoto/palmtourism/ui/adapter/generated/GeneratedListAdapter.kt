/*
 * Feeds a RecyclerView screen of generated entries: each GeneratedType in list supplies a
 * HomeTypes value that picks the row layout (banner carousel, filter bar or entry card) and a mode
 * object holding that row's data, and one extra footer row shows load-more status. getItemViewType
 * turns the type into its enum ordinal and onCreateViewHolder maps the ordinal back to pick the
 * layout. The filter bar goes through filterAuto, which builds one drop-down list per label and
 * keeps the chosen keys, codes, names and indexes in this adapter's fields. The open popup is
 * shared through ViewControl.popWindows. Setting isFinsh switches the footer between loading and
 * finished.
 */
package com.melnoto.palmtourism.ui.adapter.generated

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.GeneratedItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.GeneratedType
import com.melnoto.palmtourism.data.statices.EventCodes
import com.melnoto.palmtourism.ui.activity.generated.GeneratedDetailActivity
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.melnoto.palmtourism.ui.adapter.comm.TagsAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.wj.eventbus.WjEventBus
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

class GeneratedListAdapter : BaseAdapter {
    /**
     * Rows in display order; the footer is not stored here but added by getItemCount, so list
     * indexes match adapter positions for every row except the last.
     */
    var list = ArrayList<GeneratedType>()

    constructor() : super()

    constructor(list: ArrayList<GeneratedType>) : this() {
        this.list = list
    }

    /**列表类型*/
    enum class HomeTypes {
        /**
         * Ordinals are used as view types, so reordering or inserting constants changes which
         * layout a view type inflates.
         */
        BANNER, //顶部轮播图
        LIST_TYPE, //景区分类
        LIST, //景区
        LOADMORE, //底部加载更多
    }

    /**判断是不是上次筛选的条件*/
    var ztFilter = "" //专题过滤器条件
    var typeFilter = "" //景点类型过滤器条件
    /**
     * Sort key in effect before any pick; replaced by the defaultChoose setter and by the
     * smart-sort popup callback.
     */
    var autoFilter = "distance_first" //智能排序过滤器条件

    /**
     * filterAuto's dismiss handler writes autoFilterName for the smart-sort label and
     * typeFilterName for every other label.
     */
    var ztFilterName = "" //专题过滤器条件名字
    var typeFilterName = "" //景点类型过滤器条件名字
    var autoFilterName = "" //智能排序过滤器条件名字

    /**分类列表*/
    var hotelZtSort: java.util.ArrayList<FilterMode>? = null //专题筛选
    /**
     * Must be set before defaultChoose for that setter to copy a key into autoFilter.
     */
    var hotelTyps: java.util.ArrayList<FilterMode>? = null//智能排序

    /**智能排序 条目选中 默认智能排序*/
    var defaultChoose = -1
        set(value) {
            // The field is assigned first so the check below reads the new value; a value other
            // than -1 must index hotelTyps, e.g. 2 with three entries copies hotelTyps[2].key into
            // autoFilter, while 3 throws.
            field = value
            if (hotelTyps != null && defaultChoose != -1) {
                autoFilter = hotelTyps!![defaultChoose].key
            }
        }

    /**选中的专题过滤器条件*/
    var ztFilterChoose = -1
    /**选中的景点类型过滤器条件*/
    var typeFilterChoose = -1
    /**选中的智能排序过滤器条件*/
    var autoFilterChoose = -1

    var isFinsh = false
        set(value) {
            field = value
            // Redraws every row so the footer is rebound with the new loading or finished state.
            notifyDataSetChanged()
        }

    /**筛选的按钮*/
    var isShow: TextView? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        // viewType is an ordinal from getItemViewType; the when covers all four constants, so
        // holder is always assigned.
        var layout = HomeTypes.values()[viewType]
        var holder: RecyclerView.ViewHolder?
        when (layout) {
            HomeTypes.BANNER -> {
                val view = inflater!!.inflate(R.layout.attractions_top_layout, parent, false)
                holder = CustomVhoder(view)
            }
            HomeTypes.LIST_TYPE -> {
                val view = inflater!!.inflate(R.layout.include_filtergenerated_layout, parent, false)
                holder = CustomVhoder(view)
            }
            HomeTypes.LIST -> {
                val view = inflater!!.inflate(R.layout.generatedlist_item_layout, parent, false)
                holder = CustomVhoder(view)
            }
            HomeTypes.LOADMORE -> {
                val view = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
                if (isFinsh) {
                    view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
                } else {
                    view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
                }
                holder = CustomVhoder(view)
            }
        }
        return holder!!
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The last position is always the footer, so it is handled before list is indexed;
        // list[position] would be out of range there.
        if (position >= itemCount - 1) {//底部加载更多
            val itemView = holder.itemView
            if (isFinsh) {
                itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE//正在加载...
                itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }
            // The footer stays hidden unless list has at least three rows, e.g. with two rows
            // (itemCount 3) position 2 is bound but set GONE.
            if (list.size > 2) {
                itemView.visibility = View.VISIBLE
            } else itemView.visibility = View.GONE

            return
        }

        val type = list[position]
        when (type.type) {
            //轮播图
            HomeTypes.BANNER -> {
                val imgList = type.mode as ArrayList<ImgAdMode>
                val itemView = holder.itemView
                val banner = itemView.findViewById<Banner>(R.id.banner)
                val layoutParams = banner.layoutParams
                // Integer math divides the first value from Tools.getScreenWH by 5 and then
                // doubles it, e.g. 1080 gives 432; the banner's params object is then also given
                // to the whole row.
                layoutParams.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                itemView.layoutParams = layoutParams
                ViewControl.setBanner(imgList, banner, null, glide!!)
                itemView.findViewById<PageIndicator>(R.id.indicator).type = 1
                itemView.findViewById<PageIndicator>(R.id.indicator)
                        .setViewPager(itemView.findViewById<Banner>(R.id.banner).findViewById(R.id.bannerViewPager) as ViewPager)

            }
            //景区类型
            HomeTypes.LIST_TYPE -> {
                val itemView = holder.itemView
                // The filter row is hidden and collapsed to zero size, yet its labels and popups
                // are still wired below and keep updating the filter fields.
                itemView.visibility = View.GONE
                itemView.layoutParams = ViewGroup.LayoutParams(0, 0)
                itemView.isSelected = true
                itemView.findViewById<TextView>(R.id.hotal_sort).isSelected = false
                itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false

                // This area posts EventCodes.LJLSX with 0 on WjEventBus instead of opening a
                // popup.
                itemView.findViewById<LinearLayout>(R.id.view2).setOnClickListener {
                    WjEventBus.getInit().post(EventCodes.LJLSX, 0)
                }
                itemView.findViewById<TextView>(R.id.hotal_sort2).isSelected = false
                itemView.findViewById<ImageView>(R.id.hotal_sort2_img).isSelected = false

                // Only the first hotelZtSort entry's areaList feeds the topic popup, so
                // hotelZtSort must be non-empty with a non-null areaList.
                hotelZtSort?.let { hotalSorts ->
                    filterAuto(context!!,
                            itemView.findViewById(R.id.hotal_sort1),
                            itemView.findViewById(R.id.hotal_sort1_img),
                            itemView.findViewById(R.id.view1),
                            { code ->
                                ztFilter = code
                                // Scans for the first entry with the picked code, e.g. the third
                                // entry's code sets ztFilterChoose to 2; no match leaves the old
                                // index.
                                for (i in 0 until hotelZtSort!![0].areaList!!.size) {
                                    if (hotelZtSort!![0].areaList!![i].code == ztFilter) {
                                        ztFilterChoose = i
                                        break
                                    }
                                }
                            }, hotelZtSort!![0].areaList!!, inflater!!, holder, onItemClickListener, ztFilterChoose)
                    itemView.findViewById<TextView>(R.id.hotal_sort1).isSelected = false
                    itemView.findViewById<ImageView>(R.id.hotal_sort1_img).isSelected = false
                }

                //智能排序
                hotelTyps?.let { hotalTyps ->
                    filterAuto(context!!,
                            itemView.findViewById(R.id.hotal_sort),
                            itemView.findViewById(R.id.hotal_sort_img),
                            itemView.findViewById(R.id.view),
                            {
                                autoFilter = it
                            }, hotelTyps!!, inflater!!, holder, onItemClickListener, defaultChoose)
                    // filterAuto writes a fixed caption when the choice is 0, but this line
                    // replaces it with the entry's own name for any set index, including 0.
                    if (defaultChoose != -1) {
                        itemView.findViewById<TextView>(R.id.hotal_sort).text = hotelTyps!![defaultChoose].name
                    }
                }
            }
            //景区
            HomeTypes.LIST -> {
                val item = list[position].mode as GeneratedItem
                val itemView = holder.itemView
                // Stars shown equal levelInt and are all filled, e.g. level 4 shows four full
                // stars as a read-only indicator; 0 or below hides the bar.
                if (item.levelInt > 0) {//级别五星
                    val view = itemView.findViewById<SimpleRatingBar>(R.id.rating)
                    view.visibility = View.VISIBLE
                    view.numberOfStars = item.levelInt//设置颗星星
                    view.rating = item.levelInt.toFloat()//设置中颗填充的星星数量
                    view.setIndicator(true)//是否为指示器
                } else {
                    val view = itemView.findViewById<SimpleRatingBar>(R.id.rating)
                    view.visibility = View.GONE
                }

                ImageLoaderUtils.display(context, itemView.findViewById(R.id.icon), item.thumbnail)

                itemView.findViewById<TextView>(R.id.attractions_name).text = item.name
                // Shows the second element of areas followed by the distance text, so areas needs
                // at least two elements.
                itemView.findViewById<TextView>(R.id.address_area).text = item.areas[1] + item.distanceText

                itemView.findViewById<TextView>(R.id.comment).text = "${item.commentCount}条评论"
                itemView.findViewById<TextView>(R.id.priced).text = item.avgTicketPriceText


                if (item.specialService != null && item.specialService!!.isNotEmpty()) {
                    itemView.findViewById<RecyclerView>(R.id.tags).apply {
                        visibility = View.VISIBLE
                        // Decorations add up on recycled views, so the spacing of 10 is added only
                        // when none exists yet.
                        if (itemDecorationCount < 1) {
                            itemView.findViewById<RecyclerView>(R.id.tags).addItemDecoration(RecyclerSpace(10))
                        }
                        val adapter = TagsAdapter(item.specialService).also {
                            it.type = 5
                        }
                        itemView.findViewById<RecyclerView>(R.id.tags).adapter = adapter
                        itemView.findViewById<RecyclerView>(R.id.tags).layoutManager = CustomLinearLayoutManager(this@GeneratedListAdapter.context, LinearLayoutManager.HORIZONTAL, false).setScrollEnabled(false)

                    }
                }
                // Missing or empty tags hide the strip and drop its adapter, so a recycled view
                // does not keep an earlier item's tags.
                if (item.specialService == null || item.specialService!!.size == 0) {
                    itemView.findViewById<RecyclerView>(R.id.tags).apply {
                        visibility = View.GONE
                        itemView.findViewById<RecyclerView>(R.id.tags).adapter = null
                    }
                }
                itemView.setOnClickListener {
                    // Disabling the row for 500 ms drops quick repeat taps; the detail screen gets
                    // the item's objectId under the key "id".
                    itemView.isEnabled = false
                    itemView.postDelayed({ itemView.isEnabled = true }, 500)
                    AnkoInternals.internalStartActivity(context!!, GeneratedDetailActivity::class.java, arrayOf("id" to item.objectId))
                    itemView.postDelayed({ itemView.isEnabled = true }, 500)
                }
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Positions past list report LOADMORE; a null type in list throws here.
        val type = if (position < list.size)
            list[position].type!!
        else HomeTypes.LOADMORE
        return type.ordinal
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even the footer.
        return if (list.size > 0)
            list.size + 1//没有数据的时候不显示加载更多
        else 0
    }

    /**
     * 智能筛选的对话栏
     * autoFilter==选择改变后执行的操作
     * holder 筛选栏所在的条目
     * defaultChoose 默认选中
     *  list参数 hotelSort 数据列表
     */
    fun filterAuto(context: Context, text: TextView, text_img: ImageView, viewClick: View,
                   autoFilter: (String) -> Unit, hotelSort: ArrayList<FilterMode>?,
                   inflater: LayoutInflater, holder: RecyclerView.ViewHolder,
                   onItemClickListener: RecyerViewItemListener?, defaultChoose: Int = -1): FilterAdapter {
        // Clears the shared popup reference; every bind calls this again, creating a fresh
        // FilterAdapter and click handler.
        ViewControl.popWindows=null
        val view = inflater.inflate(R.layout.filter_layout, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recy_list)
        val autoAdapter = FilterAdapter(hotelSort!!)
        if (defaultChoose != -1) {
            autoAdapter.choose = defaultChoose
            // Choice 0 shows a fixed caption picked by which label this is, another in-range index
            // shows that entry's name, and an out-of-range index leaves the text as it is.
            if (autoAdapter.choose == 0) {
                if (text == holder!!.itemView.findViewById<TextView>(R.id.hotal_sort2)) {
                    text.text = "筛选"
                } else if (text == holder!!.itemView.findViewById<TextView>(R.id.hotal_sort)) {
                    text.text = "智能排序"
                } else {
                    text.text = "区域"
                }
            } else if (autoAdapter.choose < hotelSort.size) {
                text.text = hotelSort[autoAdapter.choose].name
            }
        }
        recyclerView.adapter = autoAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        autoAdapter.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View?, position: Int) {
                // The label decides where the tapped index goes: smart sort goes through the
                // defaultChoose setter, which also updates autoFilter, and the topic label goes
                // into ztFilterChoose. The qualified this is needed because the defaultChoose
                // parameter shadows the property.
                if (holder!!.itemView.findViewById<TextView>(R.id.hotal_sort) == text) {
                    this@GeneratedListAdapter.defaultChoose = position
                } else if (holder!!.itemView.findViewById<TextView>(R.id.hotal_sort1) == text) {
                    ztFilterChoose = position
                }
                // Dismissing runs the listener set when the popup opened, which applies the new
                // choice before the outer listener is told.
                if (ViewControl.popWindows != null)
                    ViewControl.popWindows?.dismiss()
                onItemClickListener?.click(view, position)
            }

        })

        // 点击方法
        text!!.isSelected = false
        text_img!!.isSelected = false

        // Index last applied by this handler; the dismiss listener compares against it, so closing
        // without a new pick changes nothing.
        var choose = autoAdapter.choose
        viewClick.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                // isShow is the label whose popup opened last; tapping that label again while its
                // popup shows just closes it.
                if (isShow != null) {//筛选的按钮
                    if (isShow!!.id == text.id && ViewControl.popWindows != null && ViewControl.popWindows!!.isShowing) {
                        ViewControl.popWindows!!.dismiss()
                        ViewControl.popWindows = null
                        return
                    }
                }
                text!!.isSelected = true
                text_img!!.isSelected = true
                isShow = text!!

                // The popup is anchored to the row's line1 view; context must be an Activity or
                // the cast throws.
                ViewControl.popWindows = ViewControl.dropPopwindow(context as Activity, view, holder!!.itemView.findViewById<View>(R.id.line1))
                ViewControl.popWindows!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        text!!.isSelected = false
                        text_img!!.isSelected = false

                        // A changed choice on the smart-sort label passes the entry key and
                        // records autoFilterName and autoFilterChoose. Any other label passes the
                        // entry code and records typeFilterName and typeFilterChoose, e.g. picking
                        // index 1 in the topic popup passes hotelSort[1].code.
                        if (choose != autoAdapter.choose) {
                            choose = autoAdapter.choose

                            if (text == holder!!.itemView.findViewById<TextView>(R.id.hotal_sort)) {
                                autoFilter.invoke(hotelSort!![autoAdapter.choose].key)
                                autoFilterName = hotelSort!![autoAdapter.choose].name
                                autoFilterChoose = autoAdapter.choose
                            } else {
                                autoFilter.invoke(hotelSort!![autoAdapter.choose].code)
                                typeFilterName = hotelSort!![autoAdapter.choose].name
                                typeFilterChoose = autoAdapter.choose
                            }
                            text!!.text = hotelSort!![autoAdapter.choose].name
                        }
                    }
                })
            }

        })
        // The bind code here ignores the returned adapter.
        return autoAdapter
    }
}
