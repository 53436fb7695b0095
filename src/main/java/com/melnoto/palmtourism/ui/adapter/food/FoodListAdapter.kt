/*
 * Feeds a RecyclerView with a list of FoodTypeMode rows, where each row's FoodTypes value picks
 * the layout: banner, filter bar or restaurant entry, followed by one trailing load-more footer.
 * getItemViewType turns a row's type into its enum ordinal, and onCreateViewHolder maps that
 * integer back through FoodTypes.values(). onBindViewHolder then casts the row's mode payload to
 * the data class that type expects. The filter strings, hotelSort and defaultChoose are state
 * shared with ViewControl's filter popup, and isFinsh drives the footer. hotelSort must be
 * assigned before defaultChoose for the default sort key to be copied into autoFilter.
 */
package com.melnoto.palmtourism.ui.adapter.food

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.abase.util.AbStrUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.app.MyApplication
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.FoodItem
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.type.FoodTypeMode
import com.melnoto.palmtourism.ui.activity.food.FoodDetailActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

/**
 * 附近美食列表
 */
class FoodListAdapter() : BaseAdapter() {

    /**
     * Rows shown above the footer; every row needs a non-null type because getItemViewType
     * dereferences it with !!.
     */
    var list: ArrayList<FoodTypeMode> = arrayListOf()
    private var recySpace: RecyclerSpace? = null
    /**
     * Assigning this rebinds every row, so the footer switches between its loading and finished
     * views.
     */
    var isFinsh = false
        get() = field
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var areaFilter = ""
    var typeFilter = ""
    var autoFilter = ""
    /**
     * Sort options that defaultChoose indexes into; their keys are the values stored in
     * autoFilter.
     */
    var hotelSort: ArrayList<FilterMode>? = null
    var hotelTyps: ArrayList<FilterMode>? = null
    var defaultChoose = -1 //默认排序，-1表示不指定

        set(value) {
            field = value
            // Only syncs when hotelSort is already set, e.g. defaultChoose = 2 with three options
            // makes autoFilter equal hotelSort[2].key; if hotelSort arrives later, autoFilter
            // stays unchanged.
            if (hotelSort != null && defaultChoose != -1)
                autoFilter = hotelSort!![defaultChoose].key
        }

    constructor(list: ArrayList<FoodTypeMode>) : this() {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var vhoder: RecyclerView.ViewHolder
        // viewType is the ordinal produced by getItemViewType, so indexing values() recovers the
        // enum; HOTEL rows fall through to the else branch.
        when (FoodTypes.values()[viewType]) {
            FoodTypes.BANNER -> {
                vhoder = CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout, parent, false))
            }
            FoodTypes.CHOOSE -> {
                vhoder = CustomVhoder(inflater!!.inflate(R.layout.include_filter_layout, parent, false))
            }
            FoodTypes.LOADMORE -> {
                val foot = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
                // The footer state is applied at creation as well as in onBindViewHolder, because
                // a recycled footer holder is only rebound, not recreated.
                if (isFinsh) {
                    foot.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                    foot.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
                } else {
                    foot.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                    foot.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE

                }
                vhoder = CustomVhoder(foot)
            }
            else -> {
                vhoder = CustomVhoder(inflater!!.inflate(R.layout.nearfood_item_layout, parent, false))
            }
        }
        return vhoder
    }

    override fun getItemCount(): Int {
        // One extra slot holds the footer, e.g. 10 rows give 11 items with the footer at position
        // 10; an empty list shows nothing, not even the footer.
        return if (list.size > 0) (list.size + 1) else 0

    }

    override fun getItemViewType(position: Int): Int {

        // Any position at or beyond list.size is the footer.
        return if (position < list.size) list[position].type!!.ordinal else FoodTypes.LOADMORE.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // itemCount - 1 equals list.size here, so this branch handles only the footer.
        if (position >= itemCount-1) {
            if (isFinsh) {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }

        } else {
            val foodTypeMode = list[position]

            when (foodTypeMode.type) {

                FoodTypes.BANNER -> {
                    val adsicon = foodTypeMode.mode as ArrayList<ImgAdMode>
                    val banner = holder.itemView.findViewById<Banner>(R.id.banner)
                    val layoutParams = banner.layoutParams
                    // Height is two fifths of the first value from Tools.getScreenWH, with integer
                    // division first, e.g. 1080 / 5 * 2 = 432; the banner's own params object is
                    // then set on the whole row.
                    layoutParams.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                    holder.itemView.layoutParams = layoutParams
                    ViewControl.setBanner(adsicon, holder.itemView.findViewById<Banner>(R.id.banner), null, glide!!)
                    holder.itemView.findViewById<PageIndicator>(R.id.indicator).setType(1)
                    holder.itemView
                            .findViewById<PageIndicator>(R.id.indicator)
                            .setViewPager(holder.itemView.findViewById<Banner>(R.id.banner).findViewById<ViewPager>(R.id.bannerViewPager))


                }
                FoodTypes.CHOOSE -> {
                    // The filter row stays in the list but takes no space; its labels and
                    // selection flags are still reset below.
                    holder.itemView.visibility = View.GONE
                    holder.itemView.layoutParams.height = 0
                    // Fills in the classify label only when the view has no text yet, so text
                    // already set on a reused holder is kept.
                    if (AbStrUtil.isEmpty("${holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text}")) {
                        holder.itemView.findViewById<TextView>(R.id.hotal_sort2).setText(context!!.getString(R.string.string_food_classify))
                    }
                    holder.itemView.findViewById<TextView>(R.id.hotal_sort).isSelected = false
                    holder.itemView.findViewById<ImageView>(R.id.hotal_sort_img).isSelected = false
                    var filters = foodTypeMode.mode as ArrayList<FilterMode>

                    // The popup is wired when no sort key is chosen yet or a default index is set,
                    // and only when options exist; the callback stores the picked key in
                    // autoFilter.
                    if ((AbStrUtil.isEmpty("$autoFilter") || defaultChoose != -1) && hotelSort != null) {
                        ViewControl.filterAuto(context!!, { str ->
                            autoFilter = str
                        }, hotelSort, inflater!!, holder, onItemClickListener, defaultChoose)
                        if (defaultChoose != -1) {
                            holder.itemView.findViewById<TextView>(R.id.hotal_sort).text = hotelSort!![defaultChoose].name
                        }
                    }

                    // Maps the stored key back to its display name; if no option matches, the
                    // label is set to an empty string.
                    if (!AbStrUtil.isEmpty("$autoFilter")) {
                        var _name = ""
                        for (item in hotelSort!!) {
                            if (item.key == autoFilter) {
                                _name = item.name

                                break
                            }

                        }
                        holder.itemView.findViewById<TextView>(R.id.hotal_sort).text = _name

                    }
                    // Hides these four views on every bind but keeps their space, since INVISIBLE
                    // still takes part in layout.
                    holder.itemView.findViewById<LinearLayout>(R.id.view1).visibility = View.INVISIBLE
                    holder.itemView.findViewById<LinearLayout>(R.id.view2).visibility = View.INVISIBLE
                    holder.itemView.findViewById<View>(R.id.view3).visibility = View.INVISIBLE
                    holder.itemView.findViewById<View>(R.id.view4).visibility = View.INVISIBLE


                }
                FoodTypes.HOTEL -> {
                    val fooditem = foodTypeMode.mode as FoodItem
                    ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.hotal_icon), fooditem.thumbnail)
                    holder.itemView.findViewById<TextView>(R.id.hotal_name).text = fooditem.name
                    holder.itemView.findViewById<TextView>(R.id.areaaddress).text = fooditem.subTitle
                    holder.itemView.findViewById<TextView>(R.id.jl).text = " ${fooditem.distanceText}"
                    holder.itemView.findViewById<TextView>(R.id.comment).text = " ${fooditem.commentCount}"
                    holder.itemView.findViewById<TextView>(R.id.priced).text = fooditem.avgTicketPriceText
                    var layoutParams = holder.itemView.findViewById<LinearLayout>(R.id.child).layoutParams as LinearLayout.LayoutParams
                    layoutParams.leftMargin = context!!.resources.getDimension(R.dimen.comm_margin).toInt()
                    layoutParams.rightMargin = context!!.resources.getDimension(R.dimen.comm_margin).toInt()
                    layoutParams.topMargin = context!!.resources.getDimension(R.dimen.comm_margin).toInt()

                    // itemCount - 2 is the last data row just before the footer, e.g. position 9
                    // of 11 items; only that row gets a bottom margin.
                    if (position == itemCount - 2) {
                        layoutParams.bottomMargin = context!!.resources.getDimension(R.dimen.comm_margin).toInt()
                    } else {
                        layoutParams.bottomMargin = 0
                    }

                    holder.itemView.findViewById<LinearLayout>(R.id.child).setBackgroundResource(R.drawable.shape_whiteback)
                    holder.itemView.setBackgroundResource(R.color.orange2)
                    // A single RecyclerSpace is created lazily and shared by the tag lists of all
                    // rows.
                    if (recySpace == null)
                        recySpace = RecyclerSpace(5)
                    // Rebinding a recycled holder would stack another spacing decoration, so one
                    // is added only when the tag list has none.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.tags).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.tags).addItemDecoration(recySpace!!)
                    }
                    holder.itemView.setOnClickListener {
                        // Opens the detail screen with the row's objectId under the key "id"; the
                        // row stays disabled until the delayed runnable below re-enables it.
                        holder.itemView.isEnabled = false
                        AnkoInternals.internalStartActivity(context!!, FoodDetailActivity::class.java, arrayOf("id" to fooditem.objectId))

                        // 防止重复点击，500ms后恢复可点击
                        MyApplication.mHandler.postDelayed(object : Runnable{
                            override fun run() {
                                holder.itemView.isEnabled = true
                            }

                        }, 500)
                    }
                }
            }


        }
    }

    /**
     * Ordinals double as RecyclerView view-type integers, so reordering or inserting constants
     * changes which layout each integer selects.
     */
    enum class FoodTypes {
        BANNER,
        CHOOSE,
        HOTEL,
        LOADMORE
    }
}
