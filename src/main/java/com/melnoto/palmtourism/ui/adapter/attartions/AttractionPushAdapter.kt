/*
 * Feeds a RecyclerView that mixes a banner, a horizontal strip of scenic spots, attraction rows
 * and a trailing footer that shows either loading or finished. Each entry's type ordinal is its
 * view type, and positions past the end of list get the footer type. Setting isFinsh redraws every
 * row, so the footer switches state. The defaultChoose setter copies a key from hotelSort into
 * autoFilter, so hotelSort has to be set before it.
 */
package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.abase.util.Tools
import com.abase.view.weight.RecyclerSpace
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.FilterMode
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.ScenicSpot
import com.melnoto.palmtourism.data.mode.type.AttartionsPushTypeMode
import com.melnoto.palmtourism.data.mode.type.Item
import com.melnoto.palmtourism.ui.activity.attractions.AttractionsDetailActivity
import com.melnoto.palmtourism.ui.adapter.comm.TagsAdapter
import com.melnoto.palmtourism.ui.adapter.food.FoodListAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.melnoto.palmtourism.ui.widget.CustomLinearLayoutManager
import com.melnoto.palmtourism.ui.widget.PageIndicator
import com.melnoto.palmtourism.util.ImageLoaderUtils
import com.wj.ktutils.AnkoInternals
import com.wj.ui.base.BaseAdapter
import com.wj.ui.base.viewhoder.CustomVhoder
import kotlinx.android.synthetic.main.attractions_pushrq_layout.view.*
import kotlinx.android.synthetic.main.attractions_top_layout.view.*
import kotlinx.android.synthetic.main.attractionslist_item_layout.view.*
import kotlinx.android.synthetic.main.commlib_footview_layout.view.*

class AttractionPushAdapter():BaseAdapter() {
    var list:ArrayList<AttartionsPushTypeMode> = ArrayList()
    var areaFilter:String = ""
    var typeFilter:String = ""
    var autoFilter:String = ""
    var choose:Int = 0
    var hotelTyps:ArrayList<FilterMode>? = null
    var hotelSort:ArrayList<FilterMode>? = null
    // autoFilter changes only when hotelSort is already non-null and the value is not -1, and the
    // index must be inside hotelSort or the lookup throws.
    var defaultChoose:Int = -1
        set(value) {
            field = value
            if (hotelSort != null && defaultChoose != -1) {
                autoFilter = hotelSort!![defaultChoose].key
            }
        }
    constructor(list:ArrayList<AttartionsPushTypeMode>):this(){
        this.list = list
    }

    // notifyDataSetChanged rebinds the footer, so its loading and finished views follow the new
    // value.
    var isFinsh = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    // One decoration instance, created on the first attraction row bind, is shared by every tags
    // list.
    private var recySpace: RecyclerSpace? = null

    // The ordinals are the view types used by getItemViewType and onCreateViewHolder, so
    // reordering these constants changes which layout each entry gets.
    enum class HomeTypes{
        BANNER,
        LIST_TYPE,
        LIST,
        LOADMORE
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // itemCount is list.size + 1, so only the extra last position lands here. With 4 entries
        // the count is 5 and position 4 is the footer.
        if (position >= itemCount-1){
            if (isFinsh){
                holder.itemView.foot_loading.visibility = View.GONE
                holder.itemView.foot_finish.visibility = View.VISIBLE
            }else{
                holder.itemView.foot_loading.visibility = View.VISIBLE
                holder.itemView.foot_finish.visibility = View.GONE
            }
            return
        }
        val mode = list[position]
        when(mode.type){
            HomeTypes.BANNER ->{
                val imgList = mode.mode as ArrayList<ImgAdMode>
                var layoutParams = holder.itemView.banner.layoutParams
                // The first value from Tools.getScreenWH is divided by 5 before doubling, with
                // integer division. For example, 1080 gives 216 and then 432.
                layoutParams.height = Tools.getScreenWH(context!!)[0]/5 * 2

                // The row takes the banner's layout params object, so the whole row gets the
                // banner height.
                holder.itemView.layoutParams = layoutParams
                ViewControl.setBanner(
                    imgList,
                    holder.itemView.banner,
                    null,
                    glide!!
                )
                holder.itemView.banner.setBannerStyle(0)
                holder.itemView.indicator.setType(1)
                // The indicator follows the ViewPager with id bannerViewPager inside the banner
                // view.
                holder.itemView.indicator.setViewPager(holder.itemView.banner.findViewById<ViewPager>(R.id.bannerViewPager))
            }

            HomeTypes.LIST_TYPE ->{
                val list = mode.mode as ArrayList<ScenicSpot>
                // A new adapter is built on every bind, so the strip always shows this entry's
                // list.
                var rqAdapter = AttractionPushRqAdapter()

                rqAdapter.setList(list)
                holder.itemView.attraction_push.adapter = rqAdapter
                holder.itemView.attraction_push.layoutManager = CustomLinearLayoutManager(context,RecyclerView.HORIZONTAL,false).setScrollEnabled(false)
            }

            HomeTypes.LIST ->{
                val data = list[position].mode as Item
                ImageLoaderUtils.display(context,holder.itemView.icon,data.thumbnail)
                holder.itemView.attractions_name.text = data.name
                holder.itemView.tv_tag.text = data.levelText
                if (recySpace == null) {
                    recySpace = RecyclerSpace(5)
                }
                // An empty or null accessType clears the adapter, so a recycled row does not keep
                // another attraction's tags.
                if (data.accessType != null && data.accessType!!.size > 0) {
                    if (holder.itemView.tags.adapter == null) {
                        // The decoration count check keeps spacing from being added again when a
                        // recycled row whose adapter was cleared sets up its layout manager again.
                        if (holder.itemView.tags.getItemDecorationCount() < 1) {
                            holder.itemView.tags.addItemDecoration(recySpace!!)
                        }
                        holder.itemView.tags.layoutManager = CustomLinearLayoutManager(context,RecyclerView.HORIZONTAL,false).setScrollEnabled(false)

                    }
                    holder.itemView.tags.adapter = TagsAdapter(data.accessType!!)
                } else {
                    holder.itemView.tags.adapter = null
                }
                // The listener is replaced on each bind, so a recycled row opens the item it now
                // shows, passing objectId under "id".
                holder.itemView.setOnClickListener {
                    AnkoInternals.internalStartActivity(context!!, AttractionsDetailActivity::class.java, arrayOf("id" to data.objectId))
                }
            }

            else -> {}
        }

    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        super.onCreateViewHolder(parent, viewType)
        return  when{
            // viewType is used as an index into HomeTypes.values(), so an ordinal past its range
            // throws before the later branches are tried.
            HomeTypes.values()[viewType] == HomeTypes.BANNER -> CustomVhoder(inflater!!.inflate(R.layout.attractions_top_layout,parent,false))
            HomeTypes.values()[viewType] == HomeTypes.LIST_TYPE -> CustomVhoder(inflater!!.inflate(R.layout.attractions_pushrq_layout,parent,false))
            HomeTypes.values()[viewType] == HomeTypes.LIST -> CustomVhoder(inflater!!.inflate(R.layout.attractionslist_item_layout,parent,false))
            // The footer's view type is the ordinal of FoodListAdapter.FoodTypes.LOADMORE,
            // matching getItemViewType. Its visibility is set here and again in onBindViewHolder.
            FoodListAdapter.FoodTypes.values()[viewType] == FoodListAdapter.FoodTypes.LOADMORE ->{
                var foot = inflater!!.inflate(R.layout.commlib_footview_layout,parent,false)
                if (isFinsh){
                    foot.foot_loading.visibility = View.GONE
                    foot.foot_finish.visibility = View.VISIBLE
                }else{
                    foot.foot_loading.visibility = View.VISIBLE
                    foot.foot_finish.visibility = View.GONE
                }
                CustomVhoder(foot)
            }
            else                                                ->CustomVhoder(inflater!!.inflate(R.layout.hometop_item_layout,parent,false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position < list.size){
            // An entry with a null type throws here.
            return list[position].type!!.ordinal
        }
        return FoodListAdapter.FoodTypes.LOADMORE.ordinal
    }

    override fun getItemCount(): Int {
        // An empty list reports 0, so no footer is shown until data arrives.
        return if (list.size > 0) list.size+1 else 0
    }
}
