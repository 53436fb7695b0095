package com.melnoto.palmtourism.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.ChenDuMode
import com.melnoto.palmtourism.ui.adapter.food.FootAdapter
import com.wj.ui.base.viewhoder.CustomVhoder

class ChendDuListAdapter(var context: Context, listener: OnItemClickListener) :
    FootAdapter(context, listener) {

    /**
     * The ordinal of each entry is used directly as the RecyclerView view type, so declaration
     * order decides the numbers: TOP is 0 and MUNICIPALTOURISM is 32.
     */
    enum class ChenDuTypes { //成都首页枚举类型
        TOP,
        BANNER,
        ATTRACTIONS,//景点
        H5TYPE,
        TOURISMINFORMATION,//旅游资讯
        H5,
        HOLIDAY,//节日列表
        TRAVEL_HOME,//旅行家园
        TRAVEL_GUIDE,//旅游攻略
        BUSINESS_CARD,//旅游名片
        GOLDTRAVEL,//金旅
        PRESENT,//成都伴手礼
        SPECIAL_OFFER,//特价酒店
        VIDOE,
        CALL_FOR_CHENGDU,//征集令
        NEWPLAY,
        COUNTY,
        WISDOM_TOURISM,
        MAP,
        ADS,
        PUSH,//推荐
        STUDY_TRAVEL,//研学旅行
        CULTURE,//成都文化
        ACTIVITYS_TOP,
        ACTIVITYS,
        MUSTGO,
        LINES,
        SHOPPUSH,
        HOTELS,
        LOCALFOOD,
        LEISURE,
        XFOOD,
        MUNICIPALTOURISM

    }

    /**
     * getItemViewType dereferences this with !!, so it must be set before any row position is
     * asked for.
     */
    private var list: ArrayList<ChenDuMode>? = null


    override fun creatdVH(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType must be an ordinal of ChenDuTypes. Any other value, such as one at or past
        // values().size, throws before the when is reached.
        val type = ChenDuTypes.values()[viewType]
        when (type) {
            ChendDuListAdapter.ChenDuTypes.TOP -> {
                // attachToRoot is false because RecyclerView adds the item view itself. parent is
                // still passed so the layout's params are resolved against it. The inflater must
                // already be set, or !! throws.
                val view = inflater!!.inflate(R.layout.item_index_top_video_search, parent, false)
                // Every type uses the same plain holder, so binding must tell rows apart by their
                // position and view type, not by holder class.
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.BANNER -> {
                val view = inflater!!.inflate(R.layout.chendutop_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.ATTRACTIONS -> {
                val view =
                    inflater!!.inflate(R.layout.homeattractions_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.TOURISMINFORMATION -> {
                val view =
                    inflater!!.inflate(R.layout.attractionsnews_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.H5TYPE -> {
                val view = inflater!!.inflate(R.layout.guidetype_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.MUSTGO -> {
                val view = inflater!!.inflate(R.layout.mustgo_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.PUSH -> {
                val view = inflater!!.inflate(R.layout.chendupush_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.LINES -> {
                val view = inflater!!.inflate(R.layout.chenduways_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.SHOPPUSH -> {
                val view =
                    inflater!!.inflate(R.layout.chengdushoppush_item_layout, parent, false)
                return CustomVhoder(view)

            }
            // HOTELS, LOCALFOOD and LEISURE inflate the same layout but stay separate view types,
            // so their holders are pooled and recycled separately.
            ChendDuListAdapter.ChenDuTypes.HOTELS -> {
                val view = inflater!!.inflate(R.layout.hotelpush_item_layout, parent, false)
                return CustomVhoder(view)

            }

            ChendDuListAdapter.ChenDuTypes.LOCALFOOD -> {
                val view = inflater!!.inflate(R.layout.hotelpush_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.LEISURE -> {
                val view = inflater!!.inflate(R.layout.hotelpush_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.XFOOD -> {
                val view = inflater!!.inflate(R.layout.xfood_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.VIDOE -> {
                val view = inflater!!.inflate(R.layout.video_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.H5 -> {
                val view = inflater!!.inflate(R.layout.h5_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.NEWPLAY -> {
                val view = inflater!!.inflate(R.layout.newplay_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.ACTIVITYS -> {
                val view =
                    inflater!!.inflate(R.layout.activitysitem_item_layout, parent, false)
                return CustomVhoder(view)
            }

            ChendDuListAdapter.ChenDuTypes.ACTIVITYS_TOP -> {
                val view =
                    inflater!!.inflate(R.layout.chenduactivitys_item_layout, parent, false)
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.MUNICIPALTOURISM -> {
                val view = inflater!!.inflate(
                    R.layout.chendutourism_item_layout,
                    parent, false
                )
                return CustomVhoder(view)

            }
            ChendDuListAdapter.ChenDuTypes.ADS -> {
                val view = inflater!!.inflate(R.layout.ads_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.MAP -> {
                val view = inflater!!.inflate(R.layout.map_item_layout, parent, false)
                return CustomVhoder(view)
            }

            ChendDuListAdapter.ChenDuTypes.WISDOM_TOURISM -> {
                val view =
                    inflater!!.inflate(R.layout.item_wisdom_tourism, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.COUNTY -> {
                val view = inflater!!.inflate(R.layout.item_index_county, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.GOLDTRAVEL -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_gold_travel, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.PRESENT -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_chengdu_present, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.CULTURE -> {
                val view =
                    inflater!!.inflate(R.layout.index_culture_item_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.SPECIAL_OFFER -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_special_hotel, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.BUSINESS_CARD -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_business_card, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.TRAVEL_HOME -> {
                val view = inflater!!.inflate(R.layout.item_index_hometown, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.HOLIDAY -> {
                val view = inflater!!.inflate(R.layout.item_index_holidays, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.STUDY_TRAVEL -> {
                val view =
                    inflater!!.inflate(R.layout.item_travel_study_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.TRAVEL_GUIDE -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_travel_guide_layout, parent, false)
                return CustomVhoder(view)
            }
            ChendDuListAdapter.ChenDuTypes.CALL_FOR_CHENGDU -> {
                val view =
                    inflater!!.inflate(R.layout.item_index_get_call_layout, parent, false)
                return CustomVhoder(view)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }


    /**
     * A row's view type is the ordinal of its ChenDuMode.type, and creatdVH maps it back with
     * values()[viewType]. Both sides must keep using the same enum.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // Positions below getCount() are data rows. Anything at or past it is the load-more
            // footer. With 5 items, positions 0–4 get row types and position 5 gets LOADMORE.
            position < getCount() -> {
                // Throws if list is still null or the item's type is null. Every row must carry a
                // type before the adapter is asked to draw it.
                list!![position].type!!.ordinal;
            }
            else -> {
                LOADMORE
            }
        }
    }

}
