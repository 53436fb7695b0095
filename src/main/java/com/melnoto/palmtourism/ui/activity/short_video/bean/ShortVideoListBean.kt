/*
 * Holds one page of a paged short-video list response as Gson-mapped data classes: the outer class
 * carries paging counters and a list of items, and each item carries place details, a level record
 * and its videos. Gson fills each field from the JSON key named in its SerializedName annotation.
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor, and
 * keys missing from the JSON keep their default values.
 */
package com.melnoto.palmtourism.ui.activity.short_video.bean

import com.google.gson.annotations.SerializedName

/**
 * Paging fields are copied from the response as given; nothing here checks that page, size, count
 * or totalCount agree with items.size.
 */
data class ShortVideoListBean(
    @SerializedName("count")
    var count: Int = 0,
    @SerializedName("items")
    var items: List<Item> = listOf(),
    @SerializedName("outMax")
    var outMax: Boolean = false,
    @SerializedName("page")
    var page: Int = 0,
    @SerializedName("pageCount")
    var pageCount: Int = 0,
    @SerializedName("paging")
    var paging: Boolean = false,
    @SerializedName("size")
    var size: Int = 0,
    @SerializedName("totalCount")
    var totalCount: Int = 0
) {
    /**
     * Fields typed Any? hold whatever Gson builds for the JSON value, such as a map, string,
     * number or null, so callers must check the type before use; their default is a bare Any
     * instance, not null.
     */
    data class Item(
        @SerializedName("areaCodePath")
        var areaCodePath: Any? = Any(),
        @SerializedName("areaCodePathText")
        var areaCodePathText: Any? = Any(),
        @SerializedName("areas")
        var areas: List<String> = listOf(),
        @SerializedName("distance")
        var distance: Double = 0.0,
        @SerializedName("distanceText")
        var distanceText: String = "",
        @SerializedName("level")
        var level: Level = Level(),
        @SerializedName("levelKey")
        var levelKey: Any? = Any(),
        @SerializedName("levelText")
        var levelText: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("objectId")
        var objectId: String = "",
        @SerializedName("videos")
        var videos: List<Video> = listOf()
    ) {
        /**
         * Holds both a string value and an integer valueInt; nothing here keeps the two
         * consistent.
         */
        data class Level(
            @SerializedName("field")
            var field: String = "",
            @SerializedName("key")
            var key: String = "",
            @SerializedName("objectId")
            var objectId: String = "",
            @SerializedName("objectType")
            var objectType: String = "",
            @SerializedName("value")
            var value: String = "",
            @SerializedName("valueInt")
            var valueInt: Int = 0
        )

        /**
         * accessCount and commentCount default to 0 when absent, and length is untyped like the
         * Any? fields in Item.
         */
        data class Video(
            @SerializedName("accessCount")
            var accessCount: Int = 0,
            @SerializedName("commentCount")
            var commentCount: Int = 0,
            @SerializedName("coverUrl")
            var coverUrl: String = "",
            @SerializedName("format")
            var format: String = "",
            @SerializedName("fromObjectId")
            var fromObjectId: String = "",
            @SerializedName("length")
            var length: Any? = Any(),
            @SerializedName("link")
            var link: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("objectId")
            var objectId: String = "",
            @SerializedName("sort")
            var sort: Int = 0,
            @SerializedName("thumbnail")
            var thumbnail: String = "",
            @SerializedName("url")
            var url: String = "",
            @SerializedName("videosObjectId")
            var videosObjectId: String = ""
        )
    }
}
