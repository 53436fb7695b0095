/*
 * Gson model for one response holding three lists: untyped live entries, a paged video list and a
 * paged VR list. Each pager wraps its items with paging counters, and the two item types share
 * field names but differ in their types. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor for Gson to start from.
 */
package com.melnoto.palmtourism.data.mode.vr

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values match the property names, so renaming a property keeps the JSON key
 * unchanged.
 */
data class VideoListBean(
    @SerializedName("liveList")
    var liveList: List<Any> = listOf(),
    @SerializedName("videosList")
    var videosList: VideosList = VideosList(),
    @SerializedName("vrsList")
    var vrsList: VrsList = VrsList()
) {
    /**
     * Holds one page of videos; count, page, pageCount, size and totalCount are copied from the
     * response without any checking against items.
     */
    data class VideosList(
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
         * Its identifiers are typed String, so a JSON number or object in those keys makes Gson
         * fail instead of converting.
         */
        data class Item(
            @SerializedName("customObject")
            var customObject: CustomObject = CustomObject(),
            @SerializedName("fromObjectId")
            var fromObjectId: String = "",
            @SerializedName("link")
            var link: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("thumbnail")
            var thumbnail: String = "",
            @SerializedName("videosObjectId")
            var videosObjectId: String = ""
        ) {
            data class CustomObject(
                @SerializedName("objectId")
                var objectId: String = ""
            )
        }
    }

    /**
     * Has the same paging fields as VideosList but its own Item type.
     */
    data class VrsList(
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
         * customObject is nullable here, and videosObjectId is Any?, so a value of any JSON type,
         * or null, is accepted and callers must check its type before use.
         */
        data class Item(
            @SerializedName("customObject")
            var customObject: CustomObject? = CustomObject(),
            @SerializedName("fromObjectId")
            var fromObjectId: String = "",
            @SerializedName("link")
            var link: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("thumbnail")
            var thumbnail: String = "",
            @SerializedName("videosObjectId")
            var videosObjectId: Any? = Any()
        ) {
            /**
             * objectId is Any? for the same reason, unlike the String in the video item's
             * CustomObject.
             */
            data class CustomObject(
                @SerializedName("objectId")
                var objectId: Any? = Any()
            )
        }
    }
}
