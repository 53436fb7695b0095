/*
 * Models a paged JSON response listing places that each carry one VR entry, with Gson mapping
 * every property to the JSON key named in its SerializedName annotation. The top-level paging
 * fields sit beside an items list, and each item nests one Level object and one Vrs object.
 */
package com.melnoto.palmtourism.ui.activity.trave_vr.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can use, and keys missing from the JSON keep these defaults.
 */
data class NewVrListBean(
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
     * The three Any? properties take whatever JSON type arrives: a string, a number as Double, a
     * map or a list. Level and vrs are single nested objects, not lists.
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
        @SerializedName("vrs")
        var vrs: Vrs = Vrs()
    ) {
        /**
         * Carries the level both as a text value and as an integer valueInt; nothing here ties the
         * two together.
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
         * Holds one VR entry per item, with url and thumbnail kept as raw strings that stay empty
         * when absent.
         */
        data class Vrs(
            @SerializedName("accessCount")
            var accessCount: Int = 0,
            @SerializedName("name")
            var name: String = "",
            @SerializedName("objectId")
            var objectId: String = "",
            @SerializedName("thumbnail")
            var thumbnail: String = "",
            @SerializedName("url")
            var url: String = ""
        )
    }
}
