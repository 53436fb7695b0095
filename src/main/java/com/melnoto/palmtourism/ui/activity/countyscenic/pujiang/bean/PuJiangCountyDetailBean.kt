/*
 * Wraps one section of a county detail page as a multi-type list entry. mItemType picks the row
 * kind. data carries that section's payload: a TopBean for the top section, other objects for the
 * rest. The companion's types and layouts arrays match by index.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.pujiang.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean
import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean

import java.util.ArrayList

class PuJiangCountyDetailBean : MultiItemEntity {
    /**
     * Defaults to 0, which is PJ_TOP_WEATHER_AND_VIDEO. A section that never sets its type is
     * treated as the top section.
     */
    var mItemType: Int = 0
    var data: Any? = null
    override fun getItemType(): Int {
        return mItemType
    }

    /**
     * The cultureHistory constructor argument must be non-null, yet the property holding it is
     * nullable.
     */
    class TopBean(var siteDetail: CountyDetailBean.SiteDetail?, var banners: ArrayList<CountyDetailBean.BannerBean>?, var videos: ArrayList<CountyBannerBean>?, cultureHistory: ArrayList<CountyBannerBean>) {
        var cultureHistory: ArrayList<CountyBannerBean>? = cultureHistory
    }

    companion object {
        val types = intArrayOf(0, 1, 2, 3, 4,5)
        /**
         * Indexes 1–4 share one horizontal-recycler layout. Only index 0 and index 5 have their
         * own layouts.
         */
        val layouts = intArrayOf(R.layout.item_pj_county_top, R.layout.item_pj_horizontal_recycler, R.layout.item_pj_horizontal_recycler, R.layout
                .item_pj_horizontal_recycler, R.layout.item_pj_horizontal_recycler,R.layout.item_pj_travel_tips)
        const val PJ_TOP_WEATHER_AND_VIDEO = 0
        const val PJ_TRAVEL_SCENIC = 1
        const val PJ_TRAVEL_ROUTE = 2
        const val PJ_FOOD = 3
        const val PJ_LOCAL_SPECIAL = 4
        const val PJ_TRAVEL_TIPS = 5
    }
}
