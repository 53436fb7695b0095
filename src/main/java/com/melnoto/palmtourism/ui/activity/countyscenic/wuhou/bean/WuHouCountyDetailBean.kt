/*
 * Wraps one row of a multi-type adapter list: mItemType selects the row type and data carries that
 * row's payload. The companion object pairs each type constant with a layout by array position.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean

import java.util.ArrayList

class WuHouCountyDetailBean() : MultiItemEntity{

    var mItemType: Int = 0
    /**
     * Untyped, so callers must cast it to the class that matches mItemType.
     */
    var data: Any? = null
    class PlayAndCard(
        var relaxe_play: ArrayList<CountyBannerBean>?,
        var hotCard:  ArrayList<CountyBannerBean>?,
        var hotCardTop:  CountyBannerBean?
    )

    class TopCountyScenicBean(
        siteDetail: CountyDetailBean.SiteDetail,
         var   datas : ArrayList<CountyDetailBean.ScenicList.Item>?
    ) {
        /**
         * The constructor needs a non-null SiteDetail, but the property is nullable so it can be
         * cleared later.
         */
        var siteDetail: CountyDetailBean.SiteDetail? = siteDetail
    }

    companion object {
        //天气
        const val TOP_WEATHER_AND_SCENIC = 0
        const val COUNTY_VIDEO_INFO = 1
        const val COUNTY_SPECIAL_POST_CARD = 2
        const val TRAVEL_CULTURE = 3
        const val TRAVEL_STRATEGY = 4

        /**
         * Kept in the same order as layouts, so each constant equals its own index
         * (TRAVEL_STRATEGY is 4 in both); a new type needs entries at the same position in both
         * arrays.
         */
        val types = intArrayOf(
            TOP_WEATHER_AND_SCENIC,  COUNTY_VIDEO_INFO
            ,    COUNTY_SPECIAL_POST_CARD,     TRAVEL_CULTURE,     TRAVEL_STRATEGY
        )
        val layouts= intArrayOf(
            R.layout.item_county_top,R.layout.item_county_video_info,
            R.layout.item_county_special_card,R.layout.item_county_culture_travel_dynamic,
            R.layout.item_county_travel_strategy
        )
    }

    /**
     * mItemType defaults to 0, so a row whose type was never set reports TOP_WEATHER_AND_SCENIC.
     */
    override fun getItemType(): Int {
        return mItemType
    }
}
