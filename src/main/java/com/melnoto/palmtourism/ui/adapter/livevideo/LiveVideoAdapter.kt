/*
 * Feeds a RecyclerView of live-video rows, where each VideoTypeMode entry is drawn either as a
 * banner carousel or as a video entry card, and one footer row follows the data. getItemViewType
 * turns each row's HomeTypes into its ordinal, onCreateViewHolder maps that number back to a
 * layout, and onBindViewHolder fills the view from the row's mode payload, which it casts
 * according to that type. The footer shows a loading or a finished state taken from isFinsh, and
 * setting isFinsh redraws the whole list. Each card builds a nested VideoPlayerAdapter from its
 * cameras, videos and VR entry, and a click opens either a detail screen or a web screen.
 */
package com.melnoto.palmtourism.ui.adapter.livevideo

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.abase.util.GsonUtil
import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.module.banner.Banner
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.VideoListItem
import com.melnoto.palmtourism.data.mode.type.AccessType
import com.melnoto.palmtourism.data.mode.type.LiveVideoTypeMode
import com.melnoto.palmtourism.data.mode.type.VideoTypeMode
import com.melnoto.palmtourism.ui.activity.comm.WebActivity
import com.melnoto.palmtourism.ui.activity.video.LiveVideoDetailActivity
import com.melnoto.palmtourism.ui.adapter.comm.TagsAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.wj.ktutils.startActivity
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import com.wj.ui.interfaces.RecyerViewItemListener

/**
 * @Describe 直播视频列表
 */

class LiveVideoAdapter() : BaseAdapter() {

    /**
     * Rows in display order. Every entry needs a non-null type because getItemViewType uses !!.
     * Its mode must match that type, ArrayList<ImgAdMode> for BANNER and VideoListItem for LIST,
     * or the casts in onBindViewHolder throw.
     */
    var list = ArrayList<VideoTypeMode>()

    /**
     * Setting this redraws every row so the footer switches between its loading view and its
     * finished view.
     */
    var isFinsh = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The ordinals double as RecyclerView view type numbers. LOADMORE is never read from list; it
     * marks the extra footer position.
     */
    enum class HomeTypes {
        BANNER, LIST, LOADMORE
    }

    /**
     * Adopts the caller's list object as is, so the caller's later edits to it show up after a
     * notify.
     */
    constructor(list: ArrayList<VideoTypeMode>) : this() {
        this.list = list
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The last position (list.size) is the footer. It is hidden when list holds at most one
        // row, for example only a banner. With an empty list itemCount is 0, so this branch never
        // runs.
        if (position >= itemCount - 1) {
            if (isFinsh) {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
            }
            if (list.size > 1) {
                holder.itemView.visibility = View.VISIBLE
            } else {
                holder.itemView.visibility = View.GONE
            }
            return
        }

        val info = list[position]

        //判断不同的类型的样式设置
        when (info.type) {
            HomeTypes.BANNER -> {
                val banners = info.mode as ArrayList<ImgAdMode>
                val itemlp = holder.itemView.findViewById<Banner>(R.id.banner).layoutParams
                // The height is 0.6 times the first value returned by Tools.getScreenWH; 1080
                // gives 648. The item view then gets the same params object, so the whole row
                // takes that height.
                itemlp.height = (Tools.getScreenWH(context!!)[0] * 0.6).toInt()
                holder.itemView.layoutParams = itemlp
                ViewControl.setBanner(banners, holder.itemView.findViewById<Banner>(R.id.banner), null, glide!!)
                holder.itemView.findViewById<PageIndicator>(R.id.indicator).setType(1)
                // The indicator follows the pager that Banner holds under bannerViewPager. The
                // cast fails if that view is not a ViewPager.
                holder.itemView.findViewById<PageIndicator>(R.id.indicator).setViewPager(holder.itemView.findViewById<Banner>(R.id.banner).findViewById(R.id.bannerViewPager) as ViewPager)
            }
            HomeTypes.LIST -> {
                val videoListItem = info.mode as VideoListItem
                holder.itemView.findViewById<TextView>(R.id.name).text = videoListItem.name
                holder.itemView.findViewById<TextView>(R.id.desc).text = videoListItem.levelText
                holder.itemView.findViewById<TextView>(R.id.distance).text = videoListItem.distanceText.toString() + ""
                // areas must hold at least three entries; index 0 is not shown.
                holder.itemView.findViewById<TextView>(R.id.areaaddress).text = videoListItem.areas[1].toString() + " " + videoListItem.areas[2]

                if (videoListItem.categorys != null && videoListItem.categorys.isNotEmpty()) {
                    val tags = ArrayList<AccessType>()
                    for (tag in videoListItem.categorys) {
                        val ac = AccessType(tag, "#fe3d3c")
                        tags.add(ac)
                    }
                    val tagAdapter = TagsAdapter(tags)
                    tagAdapter.type = 4
                    // Holders are recycled, so this check stops RecyclerSpace(5) from stacking up
                    // on each rebind. It decorates recy_list, the video list, not the tags list.
                    if (holder.itemView.findViewById<RecyclerView>(R.id.recy_list).itemDecorationCount < 1) {
                        holder.itemView.findViewById<RecyclerView>(R.id.recy_list).addItemDecoration(RecyclerSpace(5))
                    }
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).adapter = tagAdapter

                    holder.itemView.findViewById<RecyclerView>(R.id.tags).layoutManager = CustomLinearLayoutManager(context).setScrollEnabled(false)
                } else {
                    // Clears the tags so a recycled holder does not keep showing the previous
                    // card's tags.
                    holder.itemView.findViewById<RecyclerView>(R.id.tags).adapter = null
                }

                //视频其他内容
                val timeList = ArrayList<LiveVideoTypeMode>()
                // Entries are added as cameras (type 0), then videos (type 1), then at most one VR
                // entry (type 2). The click handler below relies on type 2 meaning the VR entry.
                if (videoListItem.cameras != null && videoListItem.cameras.isNotEmpty()) {
                    for (vo in videoListItem.cameras) {
                        val mo = LiveVideoTypeMode()
                        mo.type = 0
                        mo.mode = vo
                        timeList.add(mo)
                    }
                }
                if (videoListItem.videos != null && videoListItem.videos.isNotEmpty()) {
                    for (vo in videoListItem.videos) {
                        val mo = LiveVideoTypeMode()
                        mo.type = 1
                        mo.mode = vo
                        timeList.add(mo)
                    }
                }
                if (videoListItem.vr != null) {
                    val mo = LiveVideoTypeMode()
                    mo.type = 2
                    mo.mode = videoListItem.vr
                    timeList.add(mo)
                }
                // A null objectId becomes an empty string for VideoPlayerAdapter only. The click
                // extras below still pass the raw objectId.
                val id = if (videoListItem.objectId == null) "" else videoListItem.objectId
                val adapter = VideoPlayerAdapter(timeList, id)
                // Capped at 3: five entries give 3, two entries give 2, and none gives 0.
                val type = if (timeList.size < 3) timeList.size else 3
                // Any exception while wiring the nested list is only printed. The card keeps its
                // text but may lack a working video list.
                try {
                    holder.itemView.findViewById<RecyclerView>(R.id.recy_list).adapter = adapter
                    adapter.type = type
                    holder.itemView.findViewById<RecyclerView>(R.id.recy_list).layoutManager = CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter.setOnItemClickListener(object : RecyerViewItemListener {
                        override fun click(view: View, position: Int) {
                            // A VR entry opens WebActivity with its url. Any other entry is sent
                            // to the detail screen as JSON, with datatype telling it whether the
                            // entry is a camera (0) or a video (1).
                            if (adapter.list[position].type == 2) {
                                context!!.startActivity<WebActivity>("url" to videoListItem.vr!!.url)
                            } else {
                                context!!.startActivity<LiveVideoDetailActivity>("data" to GsonUtil.gson2String(adapter.list[position].mode), "datatype" to adapter.list[position].type, "id" to videoListItem.objectId, "name" to videoListItem.name)
                            }
                        }
                    })
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)

        // viewType comes from getItemViewType as an enum ordinal, so this recovers the HomeTypes
        // value. Any other number throws.
        val type = HomeTypes.values()[viewType]

        var view: View? = null
        var holder: RecyclerView.ViewHolder? = null

        when (type) {
            HomeTypes.BANNER -> {
                view = inflater!!.inflate(R.layout.livetoptop_item_layout, parent, false)
                holder = CustomVhoder(view)
            }
            HomeTypes.LOADMORE -> {
                view = inflater!!.inflate(R.layout.commlib_footview_layout, parent, false)
                // Sets the footer's starting state. onBindViewHolder sets it again on every bind.
                if (isFinsh) {
                    view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.GONE
                    view.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.VISIBLE
                } else {
                    view.findViewById<LinearLayout>(R.id.foot_loading).visibility = View.VISIBLE
                    view.findViewById<LinearLayout>(R.id.foot_finish).visibility = View.GONE
                }
                holder = CustomVhoder(view)
            }
            else -> {
                // LIST rows, the only remaining type, use the video card layout.
                view = inflater!!.inflate(R.layout.livevideo_item_layout, parent, false)
                holder = CustomVhoder(view)
            }
        }

        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end of list belong to the footer.
        val type = if (position < list.size) {
            list[position].type!!
        } else {
            HomeTypes.LOADMORE
        }
        return type.ordinal
    }

    override fun getItemCount(): Int {
        // One extra position for the footer, but only when there is data. An empty list shows no
        // rows at all, not even the footer.
        return if (list.size > 0) (list.size + 1) else 0
    }
}
