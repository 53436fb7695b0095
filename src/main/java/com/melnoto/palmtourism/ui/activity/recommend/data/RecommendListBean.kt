package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson uses it; keys
 * missing from the JSON keep these defaults. The "Items" key is capitalised and must match the
 * JSON exactly, because Gson matches names case-sensitively.
 */
data class RecommendListBean(
    @SerializedName("currentDay")
    var currentDay: Int = 0,
    @SerializedName("Items")
    var items: List<Item> = listOf(),
    @SerializedName("scenicStrs")
    var scenicStrs: List<String> = listOf()
) {
    /**
     * The Any-typed fields receive whatever Gson parses, such as a map, list, string or Double. A
     * JSON null overwrites the Any() default. Gson's String adapter also accepts JSON numbers, so
     * currentDay may arrive as a number.
     */
    data class Item(
        @SerializedName("cover")
        var cover: Any? = Any(),
        @SerializedName("createDate")
        var createDate: String = "",
        @SerializedName("creatorObjectId")
        var creatorObjectId: String = "",
        @SerializedName("currentDay")
        var currentDay: String = "",
        @SerializedName("isDelete")
        var isDelete: Boolean = false,
        @SerializedName("isEnable")
        var isEnable: Boolean = false,
        @SerializedName("lastChange")
        var lastChange: Any? = Any(),
        @SerializedName("lastChangeBy")
        var lastChangeBy: Any? = Any(),
        @SerializedName("lineObjectId")
        var lineObjectId: String = "",
        @SerializedName("lineTripRecords")
        var lineTripRecords: List<LineTripRecord> = listOf(),
        @SerializedName("objectId")
        var objectId: String = "",
        @SerializedName("scenic")
        var scenic: Scenic = Scenic(),
        @SerializedName("scenicObjectId")
        var scenicObjectId: String = "",
        @SerializedName("scenicStrs")
        var scenicStrs: List<String> = listOf(),
        @SerializedName("sort")
        var sort: String = "",
        @SerializedName("title")
        var title: String = ""
    ) {

        /**
         * There are no defaults here, so Gson builds instances without a constructor. Any missing
         * key, including the capitalised "Id", stays null despite the non-null types.
         */
        class LineTripRecord(@SerializedName("createDate")
                             var createDate: String,
                             @SerializedName("creatorObjectId")
                             var creatorObjectId: String,
                             @SerializedName("food")
                             var food: Food,
                             @SerializedName("hotel")
                             var hotel: Hotel,
                             @SerializedName("Id")
                             var id: String,
                             @SerializedName("isDelete")
                             var isDelete: Boolean,
                             @SerializedName("isEnable")
                             var isEnable: Boolean,
                             @SerializedName("lastChange")
                             var lastChange: Any?,
                             @SerializedName("lastChangeBy")
                             var lastChangeBy: Any?,
                             @SerializedName("lineTripObjectId")
                             var lineTripObjectId: String,
                             @SerializedName("objectId")
                             var objectId: String,
                             @SerializedName("sort")
                             var sort: Any?,
                             @SerializedName("targetObjectId")
                             var targetObjectId: String,
                             @SerializedName("targetType")
                             var targetType: Int
        )

    }

}
