package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Hotel.Level

// Item, LineTripRecord and Hotel model the recommended list entries and the hotel details inside them.
data class RecommendListBean4(
    @SerializedName("code")
    var code: String,
    @SerializedName("data")
    var `data`: Data,
    @SerializedName("msg")
    var msg: String
) {
    /**
     * Data has no no-argument constructor, so Gson builds it without running the constructor; if
     * the "item" key is missing, the field stays null even though its type is non-null.
     */
    data class Data(
        @SerializedName("item")
        var item: List<Item>,
    )

    /**
     * Item is a plain class, so equality is by identity: two Items with the same objectId and sort
     * are not equal.
     */
    class Item(
        @SerializedName("objectId")
        var objectId: String,
        @SerializedName("sort")
        var sort: String
    ) {

        /**
         * sort is typed Any? here but String in Item. Gson fills an Any? property with whatever
         * the JSON holds, so "sort": 3 arrives as the Double 3.0 and "sort": "3" as a String.
         */
        class LineTripRecord(
            @SerializedName("hotel")
            var hotel: Hotel,
            @SerializedName("objectId")
            var objectId: String,
            @SerializedName("sort")
            var sort: Any? = null
        ) {

            // Every property has a default so that a no-argument constructor is generated.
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
                var areas: Any? = null,
                @SerializedName("categoryCodePath")
                var categoryCodePath: String = "",
                @SerializedName("categoryCodePathStr")
                var categoryCodePathStr: String = "",
                @SerializedName("categorys")
                var categorys: Any? = null,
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
                var minTicketPrice: Any? = null,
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
                var types: Any? = null,
                @SerializedName("weight")
                var weight: String = ""
            )
        }
    }
}
