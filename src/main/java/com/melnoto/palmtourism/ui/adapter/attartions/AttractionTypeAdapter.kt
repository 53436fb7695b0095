/*
 * Feeds a RecyclerView with a mixed attractions list: a banner, a filter bar row and attraction
 * entries, with one extra load-more footer after the data. getItemViewType turns each
 * AttartionsTypeMode's type into a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it, treating the last position as the footer. The filter bar wires its
 * dropdowns through filterAuto, which builds a FilterAdapter inside a popup kept in
 * ViewControl.popWindows. When that popup closes on a changed choice, a callback writes the picked
 * value into ztFilter, typeFilter or autoFilter, and the chosen names and indices stay in fields
 * for later rebinds.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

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

import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.AttartionsTypeMode
import com.melnoto.palmtourism.data.mode.type.Item
import com.melnoto.palmtourism.ui.adapter.comm.FilterAdapter
import com.melnoto.palmtourism.ui.adapter.comm.TagsAdapter
import com.melnoto.palmtourism.ui.adapter.food.FoodListAdapter
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

import java.util.ArrayList

class AttractionTypeAdapter : BaseAdapter {
    /**
     * Rows bound by position; the footer is not stored here but is the extra position that
     * getItemCount adds past the end.
     */
    var list = ArrayList<AttartionsTypeMode>()
    /**
     * Switches the footer between its loading and finished views; the setter rebinds everything so
     * the footer changes at once.
     */
    var isFinsh: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Label whose popup was opened last; filterAuto compares its id to the tapped label so a
     * second tap on the same label closes the popup instead of opening a new one.
     */
    var isShow: TextView? = null


    /**
     * Options for the category dropdown, used only when type is -1; the category dropdown hands
     * back each option's code.
     */
    var hotelTyps: ArrayList<FilterMode>? = null
    /**
     * Options for the dropdown bound when type is 1; that dropdown hands back each option's
     * objectId.
     */
    var hotelZtSort: ArrayList<FilterMode>? = null
    /**
     * Sort options; defaultChoose indexes into this list and the sort dropdown hands back each
     * option's key.
     */
    var hotelSort: ArrayList<FilterMode>? = null


    /**
     * Created once on first use and shared by every tag list, so each tag RecyclerView holds the
     * same spacing instance.
     */
    private var recySpace: RecyclerSpace? = null

    /**
     * Currently picked filter values, written by the filterAuto callbacks when a popup closes on a
     * changed choice.
     */
    var ztFilter: String = ""
    var typeFilter: String = ""
    /**
     * Sort key in effect before any pick; onBindViewHolder looks up its display name in hotelSort.
     */
    var autoFilter: String = "intelligent_sort"

    /**
     * Chooses which extra dropdown the filter bar shows: -1 binds the category view, 1 binds
     * view1; any other value hides and binds neither.
     */
    var type = -1

    /**
     * Display names of the picked options, set in the dismiss handler of filterAuto.
     */
    var ztFilterName: String = ""
    var typeFilterName: String = ""
    var autoFilterName: String = ""

    /**
     * Picked option indices, -1 meaning none; passed back to filterAuto on rebind so the popup
     * list opens with the same row chosen.
     */
    var ztFilterChoose = -1
    var typeFilterChoose = -1
    var autoFilterChoose = 1


    /**
     * Index into hotelSort for the preselected sort option; the sort popup's item click also sets
     * it.
     */
    var defaultChoose = -1
        set(value) {
            field = value
            // Copies the chosen entry's key into autoFilter only if hotelSort is already set, so
            // hotelSort must be assigned before defaultChoose; the index must be inside hotelSort.
            if (null != hotelSort && defaultChoose != -1) {
                autoFilter = hotelSort!!.get(defaultChoose).key
            }

        }


    /**
     * Delegates to the no-argument constructor, then keeps the caller's list reference, so later
     * changes to that list show up after a notify call.
     */
    constructor(list: ArrayList<AttartionsTypeMode>) : this() {
        this.list = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // 尾部
        if (position >= itemCount - 1) {
            if (isFinsh) {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }

            // The footer hides for short lists: rows of banner plus filter bar (size 2) hide it, a
            // third row shows it.
            if (list.size > 2) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.GONE
            }
            return
        }

        val mode = list[position]
        when (mode.type) {
            HomeTypes.BANNER -> {
                // BANNER rows must carry a list of ImgAdMode in mode, or this cast fails.
                val imgList = mode.mode as ArrayList<ImgAdMode>
                val dp155 = holder.itemView.findViewById<Banner>(R.id.banner).layoutParams
                // Sets the height to the first value from getScreenWH divided by 5 then doubled,
                // with integer division: 1080 gives 216 * 2 = 432. The banner's own layout params
                // object is then set on the item view.
                dp155.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                holder.itemView.setLayoutParams(dp155)

                ViewControl.setBanner(imgList, holder.itemView.findViewById<Banner>(R.id.banner), null, glide!!)
                // Ties the page indicator to the ViewPager inside the banner so its dots follow
                // the page.
                holder.itemView.findViewById<PageIndicator>(R.id.indicator).setType(1)
                holder.itemView.findViewById<PageIndicator>(R.id.indicator)
                    .setViewPager(
                        holder.itemView.findViewById<Banner>(R.id.banner)
                            .findViewById<ViewPager>(R.id.bannerViewPager)
                    )

            }
            HomeTypes.LIST_TYPE -> {
                // Collapses this row to zero height so it takes no space in the list; its labels
                // and click listeners are still bound below.
                holder.itemView.visibility = View.GONE
                val params = holder.itemView.layoutParams
                params.height = 0
                holder.itemView.layoutParams = params

                // Clears the label and arrow selection before filterAuto rebinds them, so a
                // recycled row does not keep an open-looking state.
                holder.itemView.isSelected = true
                holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected = false
                holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false

                // Category mode: binds the category dropdown with the stored typeFilterChoose,
                // then hides the view1 dropdown and the view3 divider.
                if (type == -1) {
                    if (null != hotelTyps) {
                        filterAuto(
                            context!!, holder.itemView.findViewById<TextView>(R.id.hotal_sort),
                            holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img)
                            , holder.itemView.findViewById<LinearLayout>(R.id.view), { typeFilterStr ->
                                typeFilter = typeFilterStr
                            }, hotelTyps!!, inflater!!, holder, onItemClickListener, typeFilterChoose
                        )
                    }

                    holder.itemView.findViewById<LinearLayout>(R.id.view1).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.view3).visibility = View.GONE
                } else if (type == 1) {
                    // Mode 1: hides the category dropdown and divider and binds view1 with the
                    // stored ztFilterChoose.
                    holder.itemView.findViewById<LinearLayout>(R.id.view).visibility = View.GONE
                    holder.itemView.findViewById<View>(R.id.view3).visibility = View.GONE
                    if (null != hotelZtSort) {
                        filterAuto(
                            context!!, holder.itemView.findViewById<TextView>(R.id.hotal_sort1),
                            holder.itemView.findViewById<ImageView>(R.id.hotal_sort1_img)
                            , holder.itemView.findViewById<LinearLayout>(R.id.view1), { ztFilterStr ->
                                ztFilter = ztFilterStr
                            }, hotelZtSort, inflater!!, holder, onItemClickListener, ztFilterChoose
                        )
                    }
                }


                // The sort dropdown is wired only when a default index is set; its label is then
                // set to that entry's name.
                if (defaultChoose != -1 && null != hotelSort) {
                    filterAuto(
                        context!!, holder.itemView.findViewById<TextView>(R.id.hotal_sort2),
                        holder.itemView.findViewById<ImageView>(R.id.hotal_sort2_img)
                        , holder.itemView.findViewById<LinearLayout>(R.id.view2), { autoFilterStr ->
                            autoFilter = autoFilterStr
                        }, hotelSort, inflater!!, holder, onItemClickListener, defaultChoose
                    )
                    if (defaultChoose != -1) {
                        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text =
                            hotelSort!!.get(defaultChoose).name
                    }
                }


                // Relabels the sort text with the name whose key equals autoFilter; if no key
                // matches, the label becomes empty. With autoFilter "intelligent_sort" the label
                // shows the name of the entry keyed that way.
                if (!AbStrUtil.isEmpty(autoFilter) && null != hotelSort) {

                    var autoFilterText = ""
                    for (mode1: FilterMode in hotelSort!!) {
                        if (mode1.key == autoFilter) {
                            autoFilterText = mode1.name
                            break
                        }
                    }
                    holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = autoFilterText
                }
            }
            HomeTypes.LIST -> {
                // LIST rows must carry an Item in mode.
                val mode = list[position].mode as Item
                ImageLoaderUtils.display(
                    context, holder.itemView.findViewById<ImageView>(R.id.icon), mode.thumbnail
                )
                holder.itemView.findViewById<TextView>(R.id.attractions_name).text = mode.name
                if (!AbStrUtil.isEmpty(mode.levelText.toString())) {
                    holder.itemView.findViewById<TextView>(R.id.tv_tag).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_tag).text = mode.levelText
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tv_tag).visibility = View.GONE
                }
                // Reads the first area, so every Item must have at least one entry in areas.
                holder.itemView.findViewById<TextView>(R.id.address_area).text =
                    mode.areas.get(0) + " " + mode.distanceText

                if (null == recySpace) {
                    recySpace = RecyclerSpace(5)
                }

                if (null != mode.accessType && mode.accessType.size > 0) {
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).visibility = View.VISIBLE
                    // Views are recycled, so the spacing is added only once per tag list; without
                    // the check each rebind would add it again and widen the gaps.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.tags).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.tags).addItemDecoration(recySpace!!)
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).adapter = TagsAdapter(mode.accessType)
                    // A fresh adapter and non-scrolling horizontal layout manager are set on every
                    // bind so the tags match the current Item.
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).layoutManager =
                        CustomLinearLayoutManager(this@AttractionTypeAdapter.context, LinearLayoutManager.HORIZONTAL, false)
                            .setScrollEnabled(false)
                }
                // Hides the tag list when there are no tags, so a recycled row does not show the
                // previous Item's tags.
                if (null == mode.accessType || mode.accessType.size == 0) {
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).visibility = View.GONE
                }


                holder.itemView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(it: View?) {
                        // Disables the row for 500 ms after a tap so a quick second tap cannot
                        // open the detail screen twice; the Item's objectId goes as the "id"
                        // extra.
                        holder.itemView.isEnabled = false
                        AnkoInternals.internalStartActivity(
                            context!!, AttractionsDetailActivity::class.java, arrayOf("id" to mode.objectId)
                        )

                        holder.itemView.postDelayed(object : Runnable {
                            override fun run() {
                                holder.itemView.isEnabled = true
                            }
                        }, 500)
                    }
                })

            }
            else -> {
            }
        }
    }

    constructor() : super()

    /**
     * viewType is an enum ordinal: the first three checks match HomeTypes entries, the fourth
     * builds the footer for FoodListAdapter's LOADMORE ordinal, and any other value gets the
     * fallback layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        lateinit var holder: RecyclerView.ViewHolder
        if (HomeTypes.values()[viewType] === HomeTypes.BANNER) {
            val view = inflater!!.inflate(R.layout.attractions_top_layout, parent, false)
            holder = CustomVhoder(view)
        } else if (HomeTypes.values()[viewType] === HomeTypes.LIST_TYPE) {
            val view = inflater!!.inflate(R.layout.attractions_type_layout, parent, false)
            holder = CustomVhoder(view)
        } else if (HomeTypes.values()[viewType] === HomeTypes.LIST) {
            val view = inflater!!.inflate(R.layout.attractionslist_item_layout, parent, false)
            holder = CustomVhoder(view)
        } else if (FoodListAdapter.FoodTypes.values()[viewType] === FoodListAdapter.FoodTypes.LOADMORE) {
            val view = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            // The new footer starts in the state isFinsh currently holds; onBindViewHolder sets it
            // again on every bind.
            if (isFinsh) {
                view.findViewById<View>(R.id.foot_loading).visibility = View.GONE
                view.findViewById<View>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.foot_loading).visibility = View.VISIBLE
                view.findViewById<View>(R.id.foot_finish).visibility = View.GONE
            }
            holder = CustomVhoder(view)
        } else {
            val view = inflater!!.inflate(R.layout.hometop_item_layout, parent, false)
            holder = CustomVhoder(view)
        }
        return holder
    }

    /**
     * Positions past the data get the footer view type; every row's type must be non-null.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < list.size) {
            val type = list[position]
            type.type!!.ordinal
        } else {
            FoodListAdapter.FoodTypes.LOADMORE.ordinal
        }
    }

    /**
     * An empty list gives 0 items so no lone footer shows; otherwise one footer slot follows the
     * data.
     */
    override fun getItemCount(): Int {
        return if (list.size > 0) {
            list.size + 1
        } else 0
    }


    /**
     * 自定义筛选项
     * @param text 显示筛选结果的文本
     * @param text_img 筛选箭头图标
     * @param viewClick 点击弹出筛选框的view
     * @param autoFilter 选中后的回调
     * @param hotelSort 筛选数据
     * @return 筛选列表的adapter
     **/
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
        // Clears the shared popup reference before wiring a label; each call inflates a new popup
        // content view and a new FilterAdapter.
        ViewControl.popWindows = null
        val view = inflater.inflate(R.layout.filter_layout, null)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recy_list)
        val autoAdapter = FilterAdapter(hotelSort!!)

        // Preselects the given row; for index 0 the category and view1 labels show their fixed
        // Chinese titles instead of the entry name, while the sort label always shows the entry
        // name.
        if (defaultChoose != -1) {
            autoAdapter.choose = defaultChoose
            if (autoAdapter.choose == 0) {
                if (text == holder.itemView.findViewById<TextView>(R.id.hotal_sort2)) {
                    text.setText(hotelSort[autoAdapter.choose].name)
                } else if (text == holder.itemView.findViewById<TextView>(R.id.hotal_sort1)) {
                    text.setText("旅游新业态")
                } else {
                    text.setText("景区分类")
                }
            } else {
                text.setText(hotelSort[autoAdapter.choose].name)
            }
        }
        recyclerView.adapter = autoAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        // A row click in the sort list sets defaultChoose, whose setter updates autoFilter at
        // once; every click then closes the popup and is forwarded to the outer listener.
        autoAdapter.setOnItemClickListener(object : RecyerViewItemListener {
            override fun click(view: View, position: Int) {
                if (holder.itemView.findViewById<TextView>(R.id.hotal_sort2) == text) {
                    this@AttractionTypeAdapter.defaultChoose = position
                }
                ViewControl.popWindows?.dismiss()
                onItemClickListener?.let {
                    onItemClickListener.click(view, position)
                }
            }
        })

        text.isSelected = false
        text_img.isSelected = false
        // Snapshot of the choice when the popup was wired; the dismiss handler compares it with
        // the adapter's choice to tell whether the pick changed.
        var choose = autoAdapter.choose
        viewClick.setOnClickListener {
            // Tapping the label whose popup is open closes it and clears the shared reference
            // instead of opening another.
            if (null != isShow && isShow!!.id == text.id && ViewControl.popWindows?.isShowing == true) {
                ViewControl.popWindows!!.dismiss()
                ViewControl.popWindows = null
                return@setOnClickListener
            }
            text.isSelected = true
            text_img.isSelected = true
            isShow = text
            // The popup hangs below the line1 view of this row; context must be an Activity for
            // this cast.
            ViewControl.popWindows = ViewControl.dropPopwindow(
                context as Activity, view,holder.itemView.findViewById<View>(R.id.line1)
            )
            ViewControl.popWindows!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    text.isSelected = false
                    text_img.isSelected = false
                    // On a changed pick, the sort label returns the option's key, the view1 label
                    // its objectId and the category label its code, and the matching name and
                    // index fields are stored; the snapshot is updated so a later dismiss without
                    // a new pick does nothing.
                    if (choose != autoAdapter.choose) {
                        choose = autoAdapter.choose
                        if (text == holder.itemView.findViewById<TextView>(R.id.hotal_sort2)) {
                            autoFilter.invoke(hotelSort[autoAdapter.choose].key)
                            autoFilterName = hotelSort.get(autoAdapter.choose).name
                            autoFilterChoose = autoAdapter.choose
                        } else if (text == holder.itemView.findViewById<TextView>(R.id.hotal_sort1)) {
                            autoFilter.invoke(hotelSort[autoAdapter.choose].objectId!!)
                            ztFilterName = hotelSort.get(autoAdapter.choose).name
                            ztFilterChoose = autoAdapter.choose
                        } else {
                            autoFilter.invoke(hotelSort[autoAdapter.choose].code)
                            typeFilterName = hotelSort.get(autoAdapter.choose).name
                            typeFilterChoose = autoAdapter.choose
                        }

                        text.setText(hotelSort[autoAdapter.choose].name)
                    }
                }
            })
        }
        return autoAdapter
    }

    /**
     * Ordinals of these entries are the view types returned by getItemViewType, so reordering them
     * changes which layout each row gets.
     */
    enum class HomeTypes {
        BANNER, LIST_TYPE, LIST, LOADMORE
    }
}
