package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Hotel.Level

/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson sets
 * only the keys present in the JSON. A missing "success" stays false and a missing "data" stays an
 * empty list. An explicit JSON null still writes null into these non-null types.
 */
data class RecommendListBean3(
    @SerializedName("data")
    var `data`: List<Item> = listOf(),

    @SerializedName("message")
    var message: String = "",

    @SerializedName("success")
    var success: Boolean = false
) {

    /**
     * Gson fills the lateinit fields reflectively. If a key is absent, that field stays
     * uninitialised and reading it throws UninitializedPropertyAccessException.
     */
    class Item {
        @SerializedName("createDate")
        lateinit var createDate: String

        /**
         * Typed as Any? so any JSON shape is accepted: Gson yields a map, list, String, Double or
         * Boolean, or null.
         */
        @SerializedName("lastChange")
        var lastChange: Any? = null

        @SerializedName("objectId")
        lateinit var objectId: String

        @SerializedName("sort")
        lateinit var sort: String

        class LineTripRecord {
            @SerializedName("createDate")
            lateinit var createDate: String

            @SerializedName("food")
            lateinit var food: Food

            @SerializedName("lastChange")
            var lastChange: Any? = null

            @SerializedName("objectId")
            lateinit var objectId: String

            @SerializedName("sort")
            var sort: Any? = null

            /**
             * Any? fields default to a bare Any() when the key is absent, so a non-null value does
             * not prove the key was sent. Prices are Strings, and Gson reads a JSON number into
             * them as its text.
             */
            data class Food(
                @SerializedName("address")
                var address: String = "",
                @SerializedName("avgTicketPrice")
                var avgTicketPrice: String = "",
                @SerializedName("avgTicketPriceText")
                var avgTicketPriceText: String = "",
                @SerializedName("categoryCodePath")
                var categoryCodePath: String = "",
                @SerializedName("categoryCodePathStr")
                var categoryCodePathStr: Any? = Any(),
                @SerializedName("createDate")
                var createDate: String = "",
                @SerializedName("lastChange")
                var lastChange: String = "",
                @SerializedName("name")
                var name: String = "",
                @SerializedName("objectId")
                var objectId: String = "",
                @SerializedName("openingsHours")
                var openingsHours: String = "",
                @SerializedName("phone")
                var phone: String = "",
                @SerializedName("sort")
                var sort: String = "",
                @SerializedName("thumbnail")
                var thumbnail: String? = ""
            )

            /**
             * latitude and longitude default to 0.0 when absent, which looks the same as a real
             * zero coordinate.
             */
            data class Hotel(
                @SerializedName("accessCount")
                var accessCount: String = "",
                @SerializedName("address")
                var address: String = "",
                @SerializedName("areaCodePath")
                var areaCodePath: String = "",
                @SerializedName("areaCodePathStr")
                var areaCodePathStr: String = "",
                @SerializedName("areas")
                var areas: Any? = Any(),
                @SerializedName("categoryCodePath")
                var categoryCodePath: String = "",
                @SerializedName("categoryCodePathStr")
                var categoryCodePathStr: String = "",
                @SerializedName("categorys")
                var categorys: Any? = Any(),
                @SerializedName("commentCount")
                var commentCount: String = "",
                @SerializedName("distance")
                var distance: String = "",
                @SerializedName("distanceText")
                var distanceText: String = "",
                @SerializedName("latitude")
                var latitude: Double = 0.0,
                @SerializedName("level")
                var level: Level = Level(),
                @SerializedName("longitude")
                var longitude: Double = 0.0,
                @SerializedName("minTicketPrice")
                var minTicketPrice: Any? = Any(),
                @SerializedName("minTicketPriceText")
                var minTicketPriceText: String = "",
                @SerializedName("name")
                var name: String = "",
                @SerializedName("objectId")
                var objectId: String = "",
                @SerializedName("phone")
                var phone: String = "",
                @SerializedName("provider")
                var provider: String = "",
                @SerializedName("sort")
                var sort: String = "",
                @SerializedName("starCount")
                var starCount: String = "",
                @SerializedName("subTitle")
                var subTitle: String = "",
                @SerializedName("thumbnail")
                var thumbnail: String = "",
                @SerializedName("types")
                var types: Any? = Any(),
                @SerializedName("weight")
                var weight: String = ""
            )
        }
    }
}
