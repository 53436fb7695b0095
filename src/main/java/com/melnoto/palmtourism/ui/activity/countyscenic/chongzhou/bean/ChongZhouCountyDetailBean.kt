/*
 * Wraps each row of the Chong Zhou county detail list as a multi-item entity: mItemType picks the
 * row kind and data carries that row's payload untyped. The companion's types and layouts arrays
 * list entries in the same order, and the constants run from 0 to 5, so each type constant is also
 * its own index into layouts. CZ_SCENIC_RECOMMEND and CZ_RED_CARD share one layout.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.chongzhou.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.ui.activity.countyscenic.bean.CountyDetailBean

class ChongZhouCountyDetailBean:MultiItemEntity {
    constructor()

    /**
     * Defaults to 0, which is CZ_TOP_WEATHER_AND_SCENIC, until a caller sets it.
     */
    var mItemType = 0
    /**
     * Untyped, so callers must cast to whatever payload they stored for the row kind.
     */
    var data: Any? = null
    override fun getItemType(): Int = mItemType

    companion object {
        /**
         * 顶部：天气问候，推荐景区轮播
         */
        const val CZ_TOP_WEATHER_AND_SCENIC = 0

        /**
         * 旅游指南
         */
        const val CZ_TRAVEL_GUILD = 1

        /**
         * 景区推荐
         */
        const val CZ_SCENIC_RECOMMEND = 2

        /**
         * 景区推荐
         */
        const val CZ_RED_CARD= 3

        /**
         * 精选好品
         */
        const val CZ_LOCAL_SPECIAL = 4

        /**
         * 活动资讯
         */
        const val CZ_ACTIVITY_NEWS = 5

        val types = intArrayOf(
            CZ_TOP_WEATHER_AND_SCENIC,
            CZ_TRAVEL_GUILD,
            CZ_SCENIC_RECOMMEND,
            CZ_RED_CARD,
            CZ_LOCAL_SPECIAL,
            CZ_ACTIVITY_NEWS
        )

        //item视图
        val layouts = intArrayOf(
            R.layout.item_cz_county_top,
            R.layout.item_cz_travel_guide,
            R.layout.item_cz_recommendation,
            R.layout.item_cz_recommendation,
            R.layout.item_cz_local_special,
            R.layout.item_cz_activity_news
        )
    }

    /**
     * Groups a site detail, a banner list and a scenic item list, all taken from CountyDetailBean
     * types.
     */
    class TopBean (
        var  siteDetail:CountyDetailBean.SiteDetail?,
        banners:ArrayList<CountyDetailBean.BannerBean>,
        var scenics: ArrayList<CountyDetailBean.ScenicList.Item>?
    ) {
        /**
         * The constructor requires a non-null list, but the property is nullable, so it can later
         * be set to null.
         */
        var banners: ArrayList<CountyDetailBean.BannerBean>? = banners
    }
}
