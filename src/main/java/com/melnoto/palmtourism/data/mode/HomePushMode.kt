/*
 * Groups many content sections (lists plus weather, video and map-URL objects) into one value with
 * no logic of its own, so the whole set is passed, compared and copied as a unit.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean.CountyBannerBean

/**
 * As a data class, equals and hashCode cover every property, so two instances match only when each
 * list holds equal elements in the same order. The properties are vals, but the ArrayList ones can
 * still be changed in place, which alters equality and hashCode. Sections may share an item type:
 * specialty uses ClassicsRoute, and nearHotelList uses HotelDataItem like accommodation.
 */
data class HomePushMode(
    val specialTopic: List<SpecialTopic>,
    val visitingCardList: ArrayList<IndexBusinessCardBean>,// 展示商家名片列表
    val scenicSpot: ArrayList<ScenicSpot>,//景区点列表
    val playerRecommend: List<PlayerRecommend>,
    val travelActivity: ArrayList<NewItem>,//旅游活动
    val travelActivityUrl: String,
    val classicsRoute: ArrayList<ClassicsRoute>,
    val accommodation: ArrayList<HotelDataItem>,
    val eat: ArrayList<FoodItem>,
    val relaxRelaxEntertain: ArrayList<LeisureItem>,
    val specialty: ArrayList<ClassicsRoute>,
    val nearHotelList: ArrayList<HotelDataItem>,
    val nearRelaxationList: ArrayList<LeisureItem>,
    val nearGourmetList: ArrayList<FoodItem>,
    val weather: Weather,
    val fashional: ArrayList<ImgAdMode>,//热点推荐
    val netRedMini: ArrayList<CountyBannerBean>,//网红打卡
    val banner: ArrayList<ImgAdMode>,
    val globalTourMapUrl: GlobalTourMapUrl,//全球旅游地图
    val liveType: ArrayList<PlayerPushType>, // 视频分类
    val firstPageAudio: ArrayList<FirstPageAudio>, // 头部推荐
    val culturalList: ArrayList<MoreTypeItemMode>,// 文化活动
    val goldMedalTourismList: ArrayList<CountyBannerBean>,// 金牌旅游管家/金牌导游机构
    val districtSiteList: ArrayList<DistricSite>,//全区景点
    val salesBannerList: ArrayList<SalesBannerList>,
    val video:IndexVideoBean
)
