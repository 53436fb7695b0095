/*
 * Models the JSON body of a county detail response as nested data classes that Gson fills by
 * reflection. The root holds four parts: a banner list, a paged news list, a paged list of scenic
 * spots, and the site's own detail with its weather. Each @SerializedName ties a property to its
 * exact JSON key, so a property can be renamed without breaking parsing. Keys such as
 * "CategoryObjectId", "WeatherInfo" and "temperature_time" still map onto camel-cased properties.
 * The only mutable state is the selection flag on scenic items; everything else is read-only after
 * parsing.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.bean

import com.google.gson.annotations.SerializedName

/**
 * Not every constructor parameter has a default, so Kotlin generates no no-arg constructor, and
 * Gson allocates the object without running this constructor. As a result, Kotlin's non-null
 * checks on these parameters never run during parsing, and a key missing from the JSON leaves its
 * property unset.
 */
data class CountyDetailBean(
    @SerializedName("bannerList")
    val bannerList: ArrayList<BannerBean>,
    @SerializedName("newsList")
    val newsList: NewsList,
    @SerializedName("scenicList")
    val scenicList: ScenicList,
    @SerializedName("siteDetail")
    val siteDetail: SiteDetail
) {
    /**
     * Properties typed Any take whatever JSON shape arrives: Gson turns strings into String,
     * numbers into Double, objects into a map and arrays into a list, so readers must check the
     * runtime type before casting. linkType is the only numeric field here and must arrive as a
     * JSON integer.
     */
    data class BannerBean(
        @SerializedName("CategoryObjectId")
        val categoryObjectId: String,
        @SerializedName("createDate")
        val createDate: String,
        @SerializedName("createDateText")
        val createDateText: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("fromDigest")
        val fromDigest: Any,
        @SerializedName("fromObjectId")
        val fromObjectId: Any,
        @SerializedName("fromObjectName")
        val fromObjectName: Any,
        @SerializedName("key")
        val key: Any,
        @SerializedName("linkType")
        val linkType: Int,
        @SerializedName("objectId")
        val objectId: String,
        @SerializedName("target")
        val target: Any,
        @SerializedName("thumbnail")
        val thumbnail: String
    )

    /**
     * Carries the paging fields together with the page's items; nothing here relates them to each
     * other, so values such as page, pageCount and totalCount are taken exactly as the server
     * sends them.
     */
    data class NewsList(
        @SerializedName("count")
        val count: Int,
        @SerializedName("items")
        val items: ArrayList<Item>,
        @SerializedName("outMax")
        val outMax: Boolean,
        @SerializedName("page")
        val page: Int,
        @SerializedName("pageCount")
        val pageCount: Int,
        @SerializedName("paging")
        val paging: Boolean,
        @SerializedName("size")
        val size: Int,
        @SerializedName("totalCount")
        val totalCount: Int
    ) {
        /**
         * Declared inside NewsList, so it is NewsList.Item, a separate type from ScenicList.Item
         * even though both are referred to as Item inside their own parent. commentCount and
         * readCount arrive alongside ready-made text forms, and no conversion between the two is
         * done here.
         */
        data class Item(
            @SerializedName("areaCodePath")
            val areaCodePath: String,
            @SerializedName("className")
            val className: String,
            @SerializedName("commentCount")
            val commentCount: Int,
            @SerializedName("commentCountText")
            val commentCountText: String,
            @SerializedName("detail")
            val detail: String,
            @SerializedName("digest")
            val digest: String,
            @SerializedName("objectId")
            val objectId: String,
            @SerializedName("readCount")
            val readCount: Int,
            @SerializedName("readCountText")
            val readCountText: String,
            @SerializedName("showReleaseTime")
            val showReleaseTime: String,
            @SerializedName("source")
            val source: Any,
            @SerializedName("thumbnail")
            val thumbnail: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("type")
            val type: Type,
            @SerializedName("url")
            val url: String
        ) {
            /**
             * Nested type object for a news item, with field and objectType left as Any, so they
             * follow the same runtime-type rules as the banner's untyped fields.
             */
            data class Type(
                @SerializedName("field")
                val field: Any,
                @SerializedName("objectId")
                val objectId: String,
                @SerializedName("objectType")
                val objectType: Any,
                @SerializedName("value")
                val value: String
            )
        }
    }

    /**
     * Has the same paging shape as NewsList but is a separate class, so the two cannot be passed
     * interchangeably even though their fields match one for one.
     */
    data class ScenicList(
        @SerializedName("count")
        val count: Int,
        @SerializedName("items")
        val items: ArrayList<Item>,
        @SerializedName("outMax")
        val outMax: Boolean,
        @SerializedName("page")
        val page: Int,
        @SerializedName("pageCount")
        val pageCount: Int,
        @SerializedName("paging")
        val paging: Boolean,
        @SerializedName("size")
        val size: Int,
        @SerializedName("totalCount")
        val totalCount: Int
    ) {
        data class Item(
            @SerializedName("accessType")
            val accessType: List<AccessType>,
            @SerializedName("address")
            val address: String,
            @SerializedName("areas")
            val areas: List<String>,
            @SerializedName("categoryCodePath")
            val categoryCodePath: String,
            @SerializedName("categorys")
            val categorys: String,
            @SerializedName("commentCount")
            val commentCount: Int,
            @SerializedName("digest")
            val digest: String,
            @SerializedName("distance")
            val distance: Double,
            @SerializedName("distanceText")
            val distanceText: String,
            @SerializedName("latitude")
            val latitude: Double,
            @SerializedName("level")
            val level: Level,
            @SerializedName("levelText")
            val levelText: String,
            @SerializedName("longitude")
            val longitude: Double,
            @SerializedName("name")
            val name: String,
            @SerializedName("objectId")
            val objectId: String,
            @SerializedName("openingHours")
            val openingHours: String,
            @SerializedName("startingTicketPrice")
            val startingTicketPrice: Int,
            @SerializedName("startingTicketPriceText")
            val startingTicketPriceText: String,
            @SerializedName("subTitle")
            val subTitle: String,
            @SerializedName("thumbnail")
            val thumbnail: String,
            @SerializedName("ticketPrice")
            val ticketPrice: Any,
            @SerializedName("topicType")
            val topicType: List<String>,
            @SerializedName("topicTypeList")
            val topicTypeList: ArrayList<String>,
            @SerializedName("videos")
            val videos: List<Video>,
            @SerializedName("weight")
            val weight: Int,
            var isSelected:Boolean = false
        ) {
            // Pairs a display value with a color string for one access type of a scenic item; both
            // are kept as raw strings.
            data class AccessType(
                @SerializedName("color")
                val color: String,
                @SerializedName("value")
                val value: String
            )

            // Unlike the news item's Type, every field is typed here, including valueInt, which
            // must be a JSON integer or parsing fails.
            data class Level(
                @SerializedName("field")
                val field: String,
                @SerializedName("key")
                val key: String,
                @SerializedName("objectId")
                val objectId: String,
                @SerializedName("objectType")
                val objectType: String,
                @SerializedName("value")
                val value: String,
                @SerializedName("valueInt")
                val valueInt: Int
            )

            // length is the only untyped field, so its runtime class depends on how the server
            // encodes it. sort arrives as an integer, and nothing in this class orders the list by
            // it.
            data class Video(
                @SerializedName("accessCount")
                val accessCount: Int,
                @SerializedName("commentCount")
                val commentCount: Int,
                @SerializedName("coverUrl")
                val coverUrl: String,
                @SerializedName("format")
                val format: String,
                @SerializedName("length")
                val length: Any,
                @SerializedName("name")
                val name: String,
                @SerializedName("objectId")
                val objectId: String,
                @SerializedName("sort")
                val sort: Int,
                @SerializedName("url")
                val url: String
            )
        }
    }

    /**
     * Holds the site's own description, media and weather; weatherInfo is read from the
     * capitalised key "WeatherInfo", so a lower-case key in the JSON would not fill it.
     */
    data class SiteDetail(
        @SerializedName("areaCode")
        val areaCode: String,
        @SerializedName("describe")
        val describe: String,
        @SerializedName("describeThumbnail")
        val describeThumbnail: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("objectId")
        val objectId: String,
        @SerializedName("siteCode")
        val siteCode: String,
        @SerializedName("summary")
        val summary: String,
        @SerializedName("thumbnail")
        val thumbnail: String,
        @SerializedName("videoCoverUrl")
        val videoCoverUrl: String,
        @SerializedName("videoURL")
        val videoURL: String,
        @SerializedName("WeatherInfo")
        val weatherInfo: WeatherInfo
    ) {
        /**
         * Every value, including temperature and aqi, is a String, so any arithmetic on them needs
         * explicit parsing by the caller. Snake-case keys map to camel-case properties only
         * through these annotations.
         */
        data class WeatherInfo(
            @SerializedName("aqi")
            val aqi: String,
            @SerializedName("sd")
            val sd: String,
            @SerializedName("temperature")
            val temperature: String,
            @SerializedName("temperature_time")
            val temperatureTime: String,
            @SerializedName("weather")
            val weather: String,
            @SerializedName("weather_code")
            val weatherCode: String,
            @SerializedName("weather_pic")
            val weatherPic: String,
            @SerializedName("wind_direction")
            val windDirection: String,
            @SerializedName("wind_power")
            val windPower: String
        )
    }
}
