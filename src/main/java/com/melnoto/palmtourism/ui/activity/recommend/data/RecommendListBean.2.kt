package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName

/**
 * Holds no fields of its own and only groups the nested types.
 */
class RecommendListBean {
    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson calls; keys
     * absent from the JSON keep these defaults.
     */
    data class Item(
        @SerializedName("createDate")
        var createDate: String = "",
        @SerializedName("creatorObjectId")
        var creatorObjectId: String = "",
        @SerializedName("isDelete")
        var isDelete: Boolean = false,
        @SerializedName("isEnable")
        var isEnable: Boolean = false,
        @SerializedName("lastChange")
        var lastChange: Any? = Any(),
        @SerializedName("lastChangeBy")
        var lastChangeBy: Any? = Any(),
        @SerializedName("objectId")
        var objectId: String = "",
        @SerializedName("sort")
        var sort: String = ""
    ) {
        /**
         * Reads the capitalised "Id" key, unlike "objectId". The Any? fields come out of Gson as a
         * map, list, Double, String or Boolean, depending on the JSON.
         */
        data class LineTripRecord(
                @SerializedName("createDate")
                var createDate: String = "",
                @SerializedName("creatorObjectId")
                var creatorObjectId: String = "",
                @SerializedName("food")
                var food: Food = Food(),
                @SerializedName("hotel")
                var hotel: Hotel = Hotel(),
                @SerializedName("Id")
                var id: String = "",
                @SerializedName("isDelete")
                var isDelete: Boolean = false,
                @SerializedName("isEnable")
                var isEnable: Boolean = false,
                @SerializedName("lastChange")
                var lastChange: Any? = Any(),
                @SerializedName("lastChangeBy")
                var lastChangeBy: Any? = Any(),
                @SerializedName("lineTripObjectId")
                var lineTripObjectId: String = "",
                @SerializedName("objectId")
                var objectId: String = "",
                @SerializedName("sort")
                var sort: Any? = Any(),
                @SerializedName("targetObjectId")
                var targetObjectId: String = "",
                @SerializedName("targetType")
                var targetType: Int = 0
            )
    }
}
