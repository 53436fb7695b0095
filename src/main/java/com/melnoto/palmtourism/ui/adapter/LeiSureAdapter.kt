/*
 * Feeds a RecyclerView with a mixed list in which each LeisureTypeMode's type sets the row kind
 * and its mode field holds that row's payload. onCreateViewHolder picks a layout from the type's
 * ordinal, and onBindViewHolder casts mode to the payload that kind expects and fills the row. The
 * three filter strings are shared state: each filter control is set up only while its string is
 * empty, and the callback handed to ViewControl writes the chosen value back into it. Assigning
 * isFinsh redraws every row so the footer can switch between loading and finished.
 */
package com.melnoto.palmtourism.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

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
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class LeiSureAdapter : BaseAdapter {

    /**
     * 列表项类型，ordinal 即 viewType
     */
    enum class LeisureTypes {
        /**
         * The constant order is part of the contract, since ordinal is returned as the view type
         * and turned back into a constant with values()[viewType]; reordering the constants remaps
         * every layout.
         */
        BANNER, CHOOSE, LEISURE,
        LOADMORE
    }


    /**
     * Each entry needs a non-null type, because getItemViewType force-unwraps it and throws on
     * null.
     */
    var list: ArrayList<LeisureTypeMode> = ArrayList()

    /**
     * 区域筛选条件
     */
    var areaFilter = ""

    /**
     * 玩乐类型筛选条件
     */
    var typeFilter = ""

    /**
     * 智能排序筛选条件
     */
    var autoFilter = ""

    /**
     * 酒店类型过滤数据
     */
    var hotelTyps: ArrayList<FilterMode>? = null

    /**
     * 智能排序过滤数据
     */
    var hotelSort: ArrayList<FilterMode>? = null

    /**
     * Every assignment triggers a full notifyDataSetChanged, even when the value does not change.
     */
    var isFinsh: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Leaves list empty, so getItemCount is zero until entries are added.
     */
    constructor()

    constructor(list: ArrayList<LeisureTypeMode>) {
        this.list = list
    }


    override fun getItemViewType(position: Int): Int {
        return list[position].type!!.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        val vHolder: RecyclerView.ViewHolder
        if (LeisureTypes.values()[viewType] == LeisureTypes.BANNER) {

            vHolder = CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout, parent, false))
        } else if (LeisureTypes.values()[viewType] == LeisureTypes.CHOOSE) {

            vHolder = CustomVhoder(inflater!!.inflate(R.layout.include_filter_layout, parent, false))
        } else if (LeisureTypes.values()[viewType] == LeisureTypes.LOADMORE) {

            val footView = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            // The footer's loading or finished state is set when its holder is inflated.
            // onBindViewHolder sets it again on every bind.
            if (isFinsh) {
                footView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                footView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                footView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                footView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }
            vHolder = CustomVhoder(footView)
        } else {

            // Any type not matched above, which here is LEISURE, gets the item layout.
            vHolder = CustomVhoder(inflater!!.inflate(R.layout.nearfood_item_layout, parent, false))
        }

        return vHolder
    }


    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val leisure = list[position]
        when (leisure.type) {

            /**
             * 轮播图
             */
            LeisureTypes.BANNER -> {
                // Unchecked cast: a BANNER entry whose mode is not an ArrayList throws
                // ClassCastException here.
                val imgList = leisure.mode as ArrayList<ImgAdMode>
                holder.itemView.apply {
                    val lLayout = findViewById<Banner>(R.id.banner).layoutParams
                    // Integer division runs before the multiply: if the first value from
                    // Tools.getScreenWH is 1080, the height is 1080 / 5 * 2 = 432. The Banner's
                    // own params object gets this height and is then also set as the item view's
                    // params.
                    lLayout.height = Tools.getScreenWH(this@LeiSureAdapter.context!!)[0] / 5 * 2  // 2/5屏幕宽
                    layoutParams = lLayout
                }
                ViewControl.setBanner(imgList,
                        holder.itemView.findViewById(R.id.banner),
                        null, glide!!)

            }

            /**
             * 条件选择
             */
            LeisureTypes.CHOOSE -> {
                holder.itemView.apply {
                    val title = findViewById<TextView>(R.id.hotal_sort2)
                    // The label is written only while empty, so text a filter control later puts
                    // there is kept on rebinds.
                    if (AbStrUtil.isEmpty(title.text.toString())) {
                        findViewById<TextView>(R.id.hotal_sort2).text = "分类"  // 初始化分类栏
                    }
                }
                val data = leisure.mode as ArrayList<FilterMode>

                /**
                 * 智能排序
                 */
                if (AbStrUtil.isEmpty(autoFilter)) {
                    // Nothing is set up while hotelSort is null; once autoFilter holds a value,
                    // later binds skip this call.
                    hotelSort?.let {
                        ViewControl.filterAuto(context!!, {
                            autoFilter = it
                        }, hotelSort!!, inflater!!, holder, onItemClickListener)
                    }
                }

                /**
                 * 区域过滤
                 */
                if (AbStrUtil.isEmpty(areaFilter)) {
                    // Unlike the other two filters, this runs with no null check on its data and
                    // receives the item view rather than the holder.
                    ViewControl.filterArea(context!!, {
                        areaFilter = it
                    }, data, inflater!!, holder.itemView, onItemClickListener)
                }

                /**
                 * 玩乐类型
                 */
                if (AbStrUtil.isEmpty(typeFilter)) {
                    // Same pattern as the sort filter: needs hotelTyps set and typeFilter still
                    // empty.
                    hotelTyps?.let {
                        ViewControl.filterTypeSign(context!!, {
                            typeFilter = it
                        }, hotelTyps!!, inflater!!, holder, onItemClickListener)
                    }

                }

            }

            /**
             * 玩乐
             */
            LeisureTypes.LEISURE -> {
                val mode = leisure.mode as LeisureItem
                ImageLoaderUtils.display(context, holder.itemView.findViewById<ImageView>(R.id.hotal_icon), mode.thumbnail)  // 图片
                holder.itemView.apply {
                    findViewById<TextView>(R.id.hotal_name).text = mode.name  // 标题
                    findViewById<TextView>(R.id.areaaddress).text = mode.subTitle  // 地址
                    findViewById<TextView>(R.id.jl).text = mode.distanceText //距离
                    findViewById<TextView>(R.id.comment).text = mode.commentCount.toString() //评论次数
                    findViewById<TextView>(R.id.priced).text = mode.avgTicketPriceText //平均票价

                }

                /**
                 * 玩乐标签
                 */
                if (recySpace == null) {
                    // One decoration with spacing 5 is created on first use and shared by every
                    // LEISURE row.
                    recySpace = RecyclerSpace(5)  // 添加间距
                }

                holder.itemView.findViewById<RecyclerView>(R.id.tags).apply {
                    // Removing before adding keeps a recycled holder from stacking a second copy
                    // of the decoration on each bind.
                    removeItemDecoration(recySpace!!)
                    addItemDecoration(recySpace!!)
                }

                // The listener is replaced on every bind, so it always opens the detail screen for
                // the entry now shown, passing its objectId under the key "id".
                holder.itemView.setOnClickListener {

                    AnkoInternals.internalStartActivity(context!!, LeiSureDetailActivity::class.java,
                            arrayOf("id" to mode.objectId)
                    )
                }
            }

            LeisureTypes.LOADMORE -> {
                // Set again on each bind because isFinsh may have changed since the footer was
                // inflated.
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = if (isFinsh) View.GONE else View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = if (isFinsh) View.VISIBLE else View.GONE
            }

        }

    }

    /**
     * Null until the first LEISURE row is bound.
     */
    private var recySpace: RecyclerSpace? = null
}
