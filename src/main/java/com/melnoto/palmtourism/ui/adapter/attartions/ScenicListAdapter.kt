/*
 * Feeds a RecyclerView from a list of ScenicTypeMode entries, where each entry's type chooses the
 * row kind and its mode field holds that row's payload. getItemViewType passes the type's
 * HomeTypes ordinal to onCreateViewHolder, which maps it back to a layout, and onBindViewHolder
 * casts the payload to fill banner, scenic-spot and footer rows. The list must be assigned before
 * the RecyclerView asks for a count or a row, because every access asserts it is non-null.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.abase.util.ToastUtil
import com.abase.util.Tools
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.ScenicTourData
import com.melnoto.palmtourism.data.mode.type.ScenicTypeMode
import com.melnoto.palmtourism.http.HttpManager
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class ScenicListAdapter() : BaseAdapter() {
    /**
     * Changing this rebinds every row, and the footer shows this flag when it is bound.
     */
    var isFinsh: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Left null by the no-arg constructor; every entry needs a non-null type.
     */
    var list: ArrayList<ScenicTypeMode>? = null

    /**
     * 类型
     */
    enum class HomeTypes {
        /**
         * 轮播
         */
        BANNER,
        /**
         * Ordinals serve as view types and come back through values()[viewType], so a new constant
         * without its own branch in onCreateViewHolder gets the hometop layout from the final
         * else.
         */
        SEAR,
        LIST,
        /**
         * 加载更多
         */
        LOADMORE
    }

    /**
     * Keeps the caller's list reference, not a copy, so later edits to it show after a notify
     * call.
     */
    constructor(list: ArrayList<ScenicTypeMode>) : this() {
        this.list = list
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only BANNER, LIST and LOADMORE rows are bound here. SEAR rows get their content when
        // they are inflated.
        val mode = list!![position]
        when (mode.type) {
            ScenicListAdapter.HomeTypes.BANNER -> {
                // Must be an ArrayList<ImgAdMode>; this local shadows the list field inside this
                // branch.
                val list = mode.mode as ArrayList<ImgAdMode>
                //广告
                val param: ViewGroup.LayoutParams = holder.itemView.findViewById<Banner>(R.id.banner).layoutParams
                // Integer division runs before doubling: a first value of 1080 from
                // Tools.getScreenWH gives 216 then 432, and 1082 gives 432 too.
                param.height = Tools.getScreenWH(context!!)[0] / 5 * 2
                // The Banner's own LayoutParams, now with the new height, also size the row's root
                // view.
                holder.itemView.layoutParams = param
                ViewControl.setBanner(list, holder.itemView.findViewById<Banner>(R.id.banner), null, glide!!)
                holder.itemView.findViewById<PageIndicator>(R.id.indicator).type = 1
                holder.itemView.findViewById<PageIndicator>(R.id.indicator).setViewPager(
                    holder.itemView.findViewById<Banner>(R.id.banner).findViewById<View>(R.id.bannerViewPager) as ViewPager)
            }
            ScenicListAdapter.HomeTypes.LOADMORE -> {
                // Reapplied on each bind so a recycled footer reflects the current isFinsh.
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = if (isFinsh) View.GONE else View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = if (isFinsh) View.VISIBLE else View.GONE
            }
            ScenicListAdapter.HomeTypes.LIST -> {
                val data = mode.mode as ScenicTourData
                glide!!.load(data.thumbnail).into(holder.itemView.findViewById<ImageView>(R.id.icon))//图标
                holder.itemView.findViewById<TextView>(R.id.areaaddress).text = data.areaCodePathText
                holder.itemView.findViewById<TextView>(R.id.attractions_name).text = data.name
                holder.itemView.findViewById<TextView>(R.id.count).text = data.guideCountText
                holder.itemView.findViewById<TextView>(R.id.desc).text = data.levelText
                holder.itemView.findViewById<TextView>(R.id.distance).text = data.distanceText
                // Captures this row's data and replaces any listener left from an earlier binding
                // of the recycled view.
                holder.itemView.setOnClickListener {
                    data.let {
                        if (it.objectId != null)
                            // Sent only with a non-null objectId; its callback is empty, so the
                            // result does not affect the navigation below.
                            HttpManager.jqdladd(it.objectId) {
                            }
                        // A null or empty link shows a toast; otherwise WebActivity opens with the
                        // link as url and the name as title.
                        if (it.link.isNullOrEmpty())
                            ToastUtil.showTip(context, "该景区尚未更新导览地图！")
                        else
                            AnkoInternals.internalStartActivity(context!!, WebActivity::class.java, arrayOf("url" to it.link, "title" to it.name))
                    }
                }
            }
        }
    }

    /**
     * values()[viewType] throws for a number outside the enum's range.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        var holder: RecyclerView.ViewHolder

        if (HomeTypes.values()[viewType] == HomeTypes.BANNER) {
            val topView = inflater!!.inflate(R.layout.sceniclisttop_item_layout, parent, false)//自动测量大小
            holder = CustomVhoder(topView)
        } else if (HomeTypes.values()[viewType] == HomeTypes.SEAR) {
            val topView = inflater!!.inflate(R.layout.scenicsear_item_layout, parent, false)//自动测量大小
            holder = CustomVhoder(topView)
        } else if (HomeTypes.values()[viewType] == HomeTypes.LIST) {
            val topView = inflater!!.inflate(R.layout.scenic_item_layout, parent, false)//自动测量大小
            holder = CustomVhoder(topView)
        } else if (HomeTypes.values()[viewType] == HomeTypes.LOADMORE) {
            val view = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
            if (isFinsh) {
                view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                view.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                view.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }
            holder = CustomVhoder(view)
        } else {
            val homeView = inflater!!.inflate(R.layout.hometop_item_layout, parent, false)//自动测量大小
            holder = CustomVhoder(homeView)
        }
        return holder
    }


    /**
     * Throws if an entry's type is null.
     */
    override fun getItemViewType(position: Int) = list!![position].type!!.ordinal


    override fun getItemCount(): Int {
        return list!!.size
    }
}
