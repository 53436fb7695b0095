/*
 * Binds a RecyclerView whose rows come from list, where each entry's type picks a banner carousel,
 * a filter bar or a listing card, followed by one extra footer row that shows a loading or
 * finished state. The filter bar sets up a category or theme picker plus a sort picker through
 * filterAuto. Each picker opens a popup kept in the shared ViewControl.popWindows slot. When that
 * popup closes on a new pick, the chosen value goes into typeFilter, ztFilter or autoFilter, and
 * into the matching name and index fields. Set hotelSort before defaultChoose so that its setter
 * can copy the key, and set isFinsh to switch the footer.
 */
package com.melnoto.palmtourism.ui.activity.new_xiangcun

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeMode
import com.melnoto.palmtourism.data.mode.type.Item
import com.melnoto.palmtourism.ui.adapter.attartions.AttractionTypeAdapter
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.melnoto.palmtourism.ui.adapter.comm.XiangCunTagsAdapter
import com.melnoto.palmtourism.ui.adapter.food.FoodListAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.ruffian.library.widget.RImageView
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

import java.util.ArrayList

/**
 * Extends BaseAdapter, whose onCreateViewHolder and onBindViewHolder run first; the inflater,
 * context, glide and onItemClickListener used below are not declared in this class.
 */
class NewXiangCunTypeAdapter : BaseAdapter {

    /**
     * Holds one entry per row before the footer; getItemViewType reads each entry's type, and
     * onBindViewHolder casts its mode by that type (an ArrayList of ImgAdMode for BANNER, an Item
     * for LIST).
     */
    var list: ArrayList<AttartionsTypeMode> = ArrayList()
    /**
     * Holds the sort picker's options; a pick stores the option's key in autoFilter, and
     * defaultChoose indexes into this list.
     */
    var hotelSort: ArrayList<FilterMode>? = null
    /**
     * Holds the theme picker's options, used when type is 1; a pick stores the option's objectId
     * in ztFilter.
     */
    var hotelZtSort: ArrayList<FilterMode>? = null
    /**
     * Holds the category picker's options, used when type is -1; a pick stores the option's code
     * in typeFilter.
     */
    var hotelTyps: ArrayList<FilterMode>? = null

    enum class HomeTypes {
        // banner
        BANNER,
        //筛选
        LIST_TYPE,
        LIST,
        LOADMORE
    }

    /**
     * Setting it redraws every row, so the footer flips between its loading and finished views.
     */
    var isFinsh: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    constructor() : super()

    /**
     * Uses the given list itself as the backing data.
     */
    constructor(list: ArrayList<AttartionsTypeMode>) : this() {
        this.list = list
    }

    /**
     * Holds the code of the last changed category pick; it stays empty until one is made.
     */
    var typeFilter: String = ""
    var ztFilter: String = ""
    /**
     * Holds the sort key, starting at "intelligent_sort"; the filter bar looks up its display name
     * in hotelSort on each bind.
     */
    var autoFilter: String =
        "intelligent_sort"

    // -1.分类 1.主题
    var type = -1
    /**
     * These display names of the last changed picks are set in the dismiss listener inside
     * filterAuto.
     */
    var ztFilterName: String = ""
    var typeFilterName: String = ""
    var autoFilterName: String = ""

    // 主题分类
    var ztFilterChoose = -1
    //景区分类选择
    var typeFilterChoose = -1
    //智能排序选择
    var autoFilterChoose = 1
    //排序默认选择
    var defaultChoose = -1
        set(value) {
            field = value
            // Only a real index copies its key into autoFilter, so setting defaultChoose while
            // hotelSort is still null leaves autoFilter as it was.
            if (hotelSort != null && defaultChoose != -1)
                autoFilter = hotelSort!![defaultChoose].key
        }
    /**
     * Points to the TextView of the picker whose popup is open now, or is null; it lets a second
     * tap on the same column close the popup instead of opening another.
     */
    var isShow: TextView? = null
    /**
     * One spacing decoration is shared by every card's tag list and is created on the first LIST
     * bind.
     */
    private var recySpace: RecyclerSpace? = null

    /**
     * Picks a layout by mapping viewType back through AttractionTypeAdapter.HomeTypes ordinals,
     * with the ordinal of FoodListAdapter.FoodTypes.LOADMORE marking the footer. The checks run in
     * order, so an ordinal that matches an earlier branch wins.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return if (AttractionTypeAdapter.HomeTypes.values()[viewType] == AttractionTypeAdapter.HomeTypes.BANNER) CustomVhoder(
            inflater!!.inflate(
                R.layout.attractions_top_layout,
                parent,
                false
            )
        )
        else if (AttractionTypeAdapter.HomeTypes.values()[viewType] == AttractionTypeAdapter.HomeTypes.LIST_TYPE) {
            CustomVhoder(inflater!!.inflate(R.layout.attractions_type_layout, parent, false))
        } else if (AttractionTypeAdapter.HomeTypes.values()[viewType] == AttractionTypeAdapter.HomeTypes.LIST) {
            CustomVhoder(inflater!!.inflate(R.layout.item_new_xiangcun_list, parent, false))
        } else if (FoodListAdapter.FoodTypes.values()[viewType] == FoodListAdapter.FoodTypes.LOADMORE) {
            // Footer state is set here at creation and again in onBindViewHolder, because a
            // recycled footer is not created anew.
            var footView = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            if (isFinsh) {
                footView.findViewById<LinearLayout>(R.id.foot_loading).visibility =
                    View.GONE
                footView.findViewById<LinearLayout>(R.id.foot_finish).visibility =
                    View.VISIBLE
            } else {
                footView.findViewById<LinearLayout>(R.id.foot_loading).visibility =
                    View.VISIBLE
                footView.findViewById<LinearLayout>(R.id.foot_finish).visibility =
                    View.GONE
            }
            CustomVhoder(footView)
        } else {
            CustomVhoder(
                inflater!!.inflate(
                    R.layout.hometop_item_layout,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only the last position is the footer, since getItemCount adds one row past list.
        if (position >= itemCount - 1) {
            if (isFinsh) {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility =
                    View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility =
                    View.GONE
            }
            // Hides the footer when list has two or fewer entries: a list of size 2 gives
            // itemCount 3, and the footer at position 2 stays gone.
            if (list.size > 2) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.GONE
            }
        } else {
            var data = list[position]
            when (data.type) {
                AttractionTypeAdapter.HomeTypes.BANNER -> {
                    // The unchecked cast relies on BANNER entries carrying a list of ImgAdMode.
                    var bannerData = data.mode as ArrayList<ImgAdMode>
                    var params = holder.itemView.findViewById<Banner>(R.id.banner).layoutParams
                    // Height is two fifths of the first value from Tools.getScreenWH, divided
                    // first in integers: 1080 gives 1080 / 5 * 2 = 432.
                    params.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                    // The banner view's own LayoutParams object is handed to the row, so the row
                    // and the banner share one height.
                    holder.itemView.layoutParams = params
                    ViewControl.setBanner(
                        bannerData,
                        holder.itemView.findViewById(R.id.banner),
                        null,
                        glide!!
                    )
                    holder.itemView.findViewById<PageIndicator>(R.id.indicator).type = 1
                    holder.itemView.findViewById<PageIndicator>(R.id.indicator)
                        .setViewPager(holder.itemView.findViewById<Banner>(R.id.banner)
                            .findViewById(R.id.bannerViewPager))
                }
                AttractionTypeAdapter.HomeTypes.LIST_TYPE -> {
                    // The filter bar row is hidden and squeezed to zero height, yet its picker
                    // click handlers are still set up below.
                    holder.itemView.visibility = View.GONE
                    var params = holder.itemView.layoutParams
                    params.height = 0
                    holder.itemView.layoutParams = params
                    holder.itemView.isSelected = true
                    holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected = false
                    holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false
                    // Type -1 shows only the category picker and type 1 only the theme picker; the
                    // sort picker is handled after either one.
                    if (type == -1) {
                        if (hotelTyps != null)
                            filterAuto(
                                context!!,
                                holder.itemView.findViewById(R.id.hotal_sort),
                                holder.itemView.findViewById(R.id.hotal_sort_img),
                                holder.itemView.findViewById(R.id.view) as View,
                                {
                                    typeFilter = it
                                },
                                hotelTyps!!, inflater!!, holder,
                                onItemClickListener,
                                typeFilterChoose
                            )
                        holder.itemView.findViewById<LinearLayout>(R.id.view1).visibility =
                            View.GONE
                        holder.itemView.findViewById<View>(R.id.view3).visibility = View.GONE
                    } else if (type == 1) {
                        holder.itemView.findViewById<LinearLayout>(R.id.view).visibility =
                            View.GONE
                        holder.itemView.findViewById<View>(R.id.view3).visibility = View.GONE
                        if (hotelZtSort != null)
                            filterAuto(
                                context!!,
                                holder.itemView.findViewById(R.id.hotal_sort1),
                                holder.itemView.findViewById(R.id.hotal_sort1_img),
                                holder.itemView.findViewById(R.id.view1), {
                                    ztFilter = it
                                },
                                hotelZtSort!!, inflater!!, holder,
                                onItemClickListener,
                                ztFilterChoose
                            )
                    }
                    // The sort picker is set up only once defaultChoose holds an index, and its
                    // label then shows that option's name.
                    if (defaultChoose != -1 && hotelSort != null) {
                        filterAuto(
                            context!!,
                            holder.itemView.findViewById(R.id.hotal_sort2),
                            holder.itemView.findViewById(R.id.hotal_sort2_img),
                            holder.itemView.findViewById(R.id.view2) as View,
                            {
                                autoFilter = it
                            }, hotelSort!!, inflater!!, holder,
                            onItemClickListener,
                            defaultChoose
                        )
                        if (defaultChoose != -1)
                            holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text =
                                hotelSort!![defaultChoose].name
                    }
                    // Rebuilds the sort label from autoFilter on each bind, replacing the label
                    // set above; if no option's key matches, the label becomes empty.
                    if (!AbStrUtil.isEmpty(autoFilter) && hotelSort != null) {
                        var name = ""
                        for (filterMode in hotelSort!!) {
                            if (filterMode.key == autoFilter) {
                                name = filterMode!!.name
                                break
                            }
                        }
                        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = name

                    }
                }

                AttractionTypeAdapter.HomeTypes.LIST -> {
                    val mode = data.mode as Item
                    ImageLoaderUtils.display(
                        context,
                        holder.itemView.findViewById<RImageView>(R.id.img_xiangcun_head),
                        mode.thumbnail
                    )
                    holder.itemView.findViewById<TextView>(R.id.tv_name).text = mode.name
                    // Uses only the first area, joined to the distance text with a middle dot.
                    holder.itemView.findViewById<TextView>(R.id.tv_area).text =
                        mode.areas[0] + " · " + mode.distanceText
                    holder.itemView.findViewById<TextView>(R.id.tv_address).text = mode.address
                    if (recySpace == null)
                        recySpace = RecyclerSpace(5)
                    if (mode.accessType != null && mode.accessType.size > 0) {
                        holder.itemView.findViewById<RecyclerView>(R.id.tags).visibility =
                            View.VISIBLE
                        // Adds the decoration only when the tag list has none, so a recycled card
                        // does not pile up spacing on each bind.
                        if (holder.itemView.findViewById<RecyclerView>(R.id.tags).itemDecorationCount <1) {
                            holder.itemView.findViewById<RecyclerView>(R.id.tags)
                                .addItemDecoration(recySpace!!)
                        }
                        // Makes a fresh tag adapter on each bind, in style 7, with a horizontal
                        // layout manager whose scrolling is turned off.
                        var adapter = XiangCunTagsAdapter(mode.accessType)
                        adapter.type = 7
                        holder.itemView.findViewById<RecyclerView>(R.id.tags).adapter =
                            adapter
                        holder.itemView.findViewById<RecyclerView>(R.id.tags).layoutManager =
                            CustomLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                .setScrollEnabled(false)
                    }
                    // Hides the tag list when there are no tags, so a recycled card does not keep
                    // an earlier card's tags.
                    if (mode.accessType == null || mode.accessType.size == 0) holder.itemView.findViewById<RecyclerView>(
                        R.id.tags
                    ).visibility = View.GONE
                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {
                            // Disables the card for 500 ms around the launch, so a quick second
                            // tap does not open the detail screen twice; the card's objectId goes
                            // as the "id" extra.
                            holder.itemView.isEnabled = false
                            AnkoInternals.internalStartActivity(
                                context!!, NewXiangCunDetailActivity::class.java, arrayOf(
                                    "id" to mode.objectId
                                )
                            )
                            holder.itemView.postDelayed({
                                holder.itemView.isEnabled = true
                            }, 500)
                        }
                    })
                }
                else -> {

                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions inside list give the entry type's ordinal, and the one position past the end
        // gives the footer's ordinal.
        return if (position < list.size) list[position].type!!.ordinal else FoodListAdapter.FoodTypes.LOADMORE.ordinal
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows, not even the footer; otherwise one extra row is added, so 5
        // entries give 6 rows.
        return if (list.size > 0)
            list.size + 1
        else 0
    }

    /**
     * Builds one drop-down picker: a FilterAdapter over the options inside a popup view, a click
     * handler on viewClick that opens or closes the popup, and a dismiss handler that pushes a
     * changed pick into the passed callback (not the field) and into the matching name and index
     * fields. The column is identified by comparing text with the holder's hotal_sort2 and
     * hotal_sort1 views.
     */
    fun filterAuto(
        context: Context,
        text: TextView,
        text_img: ImageView,
        viewClick: View,
        autoFilter: (String) -> Unit,
        hotelSort: ArrayList<FilterMode>?,
        inflater: LayoutInflater,
        holder: RecyclerView.ViewHolder,
        onItemClickListener: RecyerViewItemListener?,
        defaultChoose: Int = -1
    ): FilterAdapter {
        // 初始化筛选弹窗
        ViewControl.popWindows = null
        // The popup content is inflated with no parent and is reused each time the popup opens.
        val view = inflater.inflate(R.layout.filter_layout, null)

        val recyclerView = view.findViewById<RecyclerView>(R.id.recy_list)
        // Here hotelSort is the parameter, which can be any of the three option lists, not the
        // field of that name; it must not be null.
        val autoAdapter = FilterAdapter(hotelSort!!)
        if (defaultChoose != -1) {
            autoAdapter.choose = defaultChoose
            // Index 0 on the theme or category picker shows a fixed column title instead of an
            // option name, while on the sort picker it shows option 0's name. Any other index
            // shows that option's name, so index 2 shows hotelSort[2].name.
            if (autoAdapter.choose == 0) {
                if (text == holder.itemView.findViewById<TextView>(R.id.hotal_sort2)) {
                    text!!.text = hotelSort[(autoAdapter.choose)].name
                } else if (text == holder.itemView.findViewById<TextView>(R.id.hotal_sort1)) {
                    text.text = "旅游新业态"
                } else
                    text!!.text = "景区分类"
            } else
                text!!.text = hotelSort[(autoAdapter.choose)].name
        }
        recyclerView.adapter = autoAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        autoAdapter.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                // A sort pick also goes to the outer defaultChoose, whose setter copies that
                // option's key into the autoFilter field.
                if (holder.itemView.findViewById<TextView>(R.id.hotal_sort2) == text) {
                    this@NewXiangCunTypeAdapter.defaultChoose = position
                }
                // Closing the popup is what commits the pick, through the dismiss listener that
                // the viewClick handler sets.
                if (ViewControl.popWindows != null)
                    ViewControl.popWindows!!.dismiss()
                if (onItemClickListener != null)
                    // Every pick is forwarded, even one equal to the current choice.
                    onItemClickListener.click(view, position)
            }
        })
        text.isSelected = false
        text_img.isSelected = false
        // Records the starting choice for this picker; the dismiss listener compares against it,
        // so only a changed pick updates the fields. It lives in this closure, so each rebind
        // starts from a new value.
        var choose = autoAdapter.choose
        viewClick.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A tap on the column whose popup is open (matched by view id) only closes it;
                // clearing popWindows and returning here keeps a new popup from opening.
                if (this@NewXiangCunTypeAdapter.isShow != null && this@NewXiangCunTypeAdapter.isShow!!.id == text.id && ViewControl.popWindows != null) {
                    ViewControl.popWindows!!.dismiss()
                    ViewControl.popWindows = null
                    return
                }
                // Highlights the label and arrow while the popup is open; the dismiss listener
                // clears them.
                text.isSelected = true
                text_img.isSelected = true
                this@NewXiangCunTypeAdapter.isShow = text
                // Anchors the popup to the row's line1 view and keeps it in
                // ViewControl.popWindows, one slot shared by all pickers.
                ViewControl.popWindows =
                    ViewControl.dropPopwindow(
                        context as Activity,
                        view,
                        holder.itemView.findViewById<View>(R.id.line1)
                    )
                ViewControl.popWindows!!.setOnDismissListener {
                    text.isSelected = false
                    text_img.isSelected = false
                    // Clears isShow only if it still points at this picker, so closing one picker
                    // does not forget another.
                    if (this@NewXiangCunTypeAdapter.isShow == text)
                        this@NewXiangCunTypeAdapter.isShow = null
                    // Example: if the starting choice is 1 and the user picks 3, the callback gets
                    // option 3's value, the name and index fields take option 3, the label shows
                    // its name, and the starting choice becomes 3. Picking 3 again later changes
                    // nothing.
                    if (choose != autoAdapter.choose) {
                        choose = autoAdapter.choose
                        // The stored value depends on the column: the sort picker uses key, the
                        // theme picker uses objectId, and the category picker uses code.
                        if (text == holder.itemView.findViewById<TextView>(R.id.hotal_sort2)) {
                            autoFilter(hotelSort[(autoAdapter.choose)].key)
                            autoFilterName = hotelSort[(autoAdapter.choose)].name
                            autoFilterChoose = autoAdapter.choose
                        } else if (text == holder.itemView.findViewById<TextView>(R.id.hotal_sort1)) {
                            autoFilter(hotelSort[(autoAdapter.choose)].objectId!!)
                            ztFilterName = hotelSort[(autoAdapter.choose)].name
                            ztFilterChoose = autoAdapter.choose
                        } else {
                            autoFilter(hotelSort[(autoAdapter.choose)].code)
                            typeFilterName = hotelSort[(autoAdapter.choose)].name
                            typeFilterChoose = autoAdapter.choose
                        }
                        text.text = hotelSort[(autoAdapter.choose)].name
                    }
                }
            }
        })
        return autoAdapter
    }
}
