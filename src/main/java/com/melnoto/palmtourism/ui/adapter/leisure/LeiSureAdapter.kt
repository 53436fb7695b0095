/*
 * Displays a list of LeisureTypeMode entries in a RecyclerView as banner, filter-bar and
 * leisure-item rows, with one extra loading/finished footer row after them. getItemViewType turns
 * each position into an enum ordinal, onCreateViewHolder inflates the layout for that ordinal, and
 * onBindViewHolder fills the row according to the model's type. The filter row shares the state
 * held in hotelSort, defaultChoose and autoFilter across binds, so setting defaultChoose or
 * choosing an option changes the label shown on later binds.
 */
package com.melnoto.palmtourism.ui.adapter.leisure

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
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.LeisureItem
import com.melnoto.palmtourism.data.mode.type.LeisureTypeMode
import com.melnoto.palmtourism.ui.activity.leisure.LeiSureDetailActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

@Suppress("DEPRECATION")
class LeiSureAdapter(): BaseAdapter() {

    /**
     * The ordinals are the view-type ints, and onCreateViewHolder looks them up with
     * values()[viewType], so reordering these constants changes which layout each row gets.
     */
    enum class LeisureTypes {
        BANNER, CHOOSE, LEISURE, LOADMORE;
    }
    /**
     * 是否加载完毕
     */
    var isFinsh = false
        set(value) {
            field = value
            // The footer's state is applied when it binds, so every row is redrawn to refresh it.
            notifyDataSetChanged()
        }


    /**
     * A single decoration is shared by all tag lists; it is removed before being added on each
     * bind so rebinding a row does not stack spacing.
     */
    private var recySpace: RecyclerSpace? = null

    var list:ArrayList<LeisureTypeMode> = arrayListOf()
    var hotelTyps: ArrayList<FilterMode>? = null
    var hotelSort: ArrayList<FilterMode>? = null
    var areaFilter: String = ""
    var typeFilter: String = ""
    var autoFilter: String = ""
    var defaultChoose = -1
        get() = field
        set(value) {
            field = value
            // Only takes effect if hotelSort is already set; for example defaultChoose = 2 stores
            // hotelSort[2].key in autoFilter, and an index past the end throws.
            if (hotelSort != null && defaultChoose != -1)
                autoFilter = hotelSort!![defaultChoose].key
        }

    constructor(list:ArrayList<LeisureTypeMode>):this(){
        this.list = list
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        when{
            // The footer takes the last position; with 3 entries itemCount is 4, positions 0 to 2
            // read list and position 3 falls to the footer branches.
            position < itemCount-1->{
                val model = list[position]
                when (model.type) {
                    LeisureTypes.BANNER -> {
                        // 设置高度
                        val imgList = model.mode as java.util.ArrayList<ImgAdMode>
                        val bNr = holder.itemView.findViewById<Banner>(R.id.banner)
                        bNr.layoutParams.run {
                            // Integer arithmetic on the first value from getScreenWH: 1080 / 5 * 2
                            // gives 432; the banner's params object is then also assigned to the
                            // whole row.
                            height = Tools.getScreenWH(context!!)[0] / 5 * 2
                            holder.itemView.layoutParams = this
                        }
                        // 初始化
                        ViewControl.setBanner(imgList, bNr, null, glide!!)
                        val indicator = holder.itemView.findViewById<PageIndicator>(R.id.indicator)
                        indicator.setType(1)
                        // Ties the indicator to the ViewPager inside the banner so it follows page
                        // changes.
                        indicator.setViewPager(holder.itemView.findViewById<Banner>(R.id.banner).findViewById<ViewPager>(R.id.bannerViewPager))
                    }
                    LeisureTypes.CHOOSE ->{
                        // Puts a default label on the second filter button when it has no text
                        // yet.
                        if (AbStrUtil.isEmpty(holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text.toString())) {
                            holder.itemView.findViewById<TextView>(R.id.hotal_sort2).text = "分类"
                        }
                        val chooseList = model.mode as ArrayList<FilterMode>
                        // Builds the sort options only when nothing is chosen yet or a default
                        // index exists, and only once hotelSort is available; the callback stores
                        // the picked key in autoFilter.
                        if ((AbStrUtil.isEmpty(autoFilter) || defaultChoose != -1) &&   hotelSort != null) {
                            ViewControl.filterAuto(
                                context!!,
                                { filter ->
                                    autoFilter = filter
                                },
                                hotelSort,
                                inflater!!,
                                holder,
                                onItemClickListener,
                                defaultChoose
                            )
                            if (defaultChoose != -1) {
                                holder.itemView.findViewById<TextView>(R.id.hotal_sort).text = hotelSort!![defaultChoose].name
                            }
                        }
                        //自动赋值
                        if (!AbStrUtil.isEmpty(autoFilter)) {
                            var autoName = ""
                            // Looks up the display name by key; if no option matches, the label is
                            // set to an empty string.
                            for (filtermode in hotelSort!!) {
                                if (filtermode.key == autoFilter) {
                                    autoName = filtermode.name
                                    break
                                }
                            }
                            holder.itemView.findViewById<TextView>(R.id.hotal_sort).text = autoName
                        }

                        // Each bind hides all four sub-views of the filter layout.
                        holder.itemView.findViewById<LinearLayout>(R.id.view2).visibility = View.INVISIBLE
                        holder.itemView.findViewById<View>(R.id.view3).visibility = View.INVISIBLE
                        holder.itemView.findViewById<View>(R.id.view4).visibility = View.INVISIBLE
                        holder.itemView.findViewById<LinearLayout>(R.id.view1).visibility = View.INVISIBLE
                    }
                    LeisureTypes.LEISURE ->{
                        val dataList = model.mode as LeisureItem
                        ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.hotal_icon), dataList.thumbnail)
                        holder.itemView.findViewById<TextView>(R.id.hotal_name).text = dataList.name
                        holder.itemView.findViewById<TextView>(R.id.areaaddress).text = dataList.subTitle
                        // A leading space is put before the distance and comment count text.
                        holder.itemView.findViewById<TextView>(R.id.jl).text = " " + dataList.distanceText
                        holder.itemView.findViewById<TextView>(R.id.comment).text = " " + dataList.commentCount.toString()
                        holder.itemView.findViewById<TextView>(R.id.priced).text  = dataList.avgTicketPriceText

                        //标签
                        if (recySpace == null)
                            recySpace = RecyclerSpace(5)
                        holder.itemView.findViewById<RecyclerView>(R.id.tags).removeItemDecoration(recySpace!!)
                        holder.itemView.findViewById<RecyclerView>(R.id.tags).addItemDecoration(recySpace!!)

                        // Opens the detail screen, passing the item's objectId under the extra key
                        // "id".
                        holder.itemView.setOnClickListener {
                            AnkoInternals.internalStartActivity(
                                context!!,
                                LeiSureDetailActivity::class.java,
                                arrayOf("id" to dataList.objectId)
                            )
                        }
                    }

                }
            }
            // Footer row after all data has loaded: hide the spinner and show the finished view.
            isFinsh-> {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            }
            else ->{
                // Footer while more data may still come: show loading and hide finished.
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)

        // viewType is the ordinal produced by getItemViewType.
        val type = LeisureTypes.values()[viewType]
        return when {
            type == LeisureTypes.BANNER -> CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout, parent, false))
            type == LeisureTypes.CHOOSE -> CustomVhoder(inflater!!.inflate(R.layout.include_filter_layout, parent, false))
            type == LeisureTypes.LOADMORE ->{
                // The footer's state is also set at creation, so a newly inflated footer matches
                // isFinsh before it binds.
                inflater!!.inflate(R.layout.commlib_footview_layout, parent, false).run {
                    if (isFinsh) {
                        findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
                    }
                    CustomVhoder(this)
                }
            }
            else -> CustomVhoder(inflater!!.inflate(R.layout.nearfood_item_layout, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end of list get LOADMORE; an entry whose type is null throws here.
        return (if(position < list.size) list[position].type!! else LeisureTypes.LOADMORE).ordinal
    }

    override fun getItemCount(): Int {
        // An empty list gives no rows at all, so no footer is shown until data arrives.
        return if(list.size > 0) list.size + 1 else 0
    }

}
