package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName

class RecommendListBean {

    class Item {

        /**
         * Gson fills these lateinit fields by reflection. A key missing from the JSON leaves its
         * field unset, and reading it then throws UninitializedPropertyAccessException.
         */
        @SerializedName("objectId")
        lateinit var objectId: String

        @SerializedName("sort")
        lateinit var sort: String

        class Scenic {

            @SerializedName("thumbnail")
            lateinit var thumbnail: String

            @SerializedName("name")
            lateinit var name: String

            @SerializedName("sort")
            lateinit var sort: String

            @SerializedName("objectId")
            lateinit var objectId: String

            @SerializedName("vrs")
            lateinit var vrs: Vrs

            @SerializedName("accessCount")
            lateinit var accessCount: String

            /**
             * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson
             * can use. Keys missing from the JSON then stay "", but an explicit JSON null still
             * stores null.
             */
            data class Vrs(
                @SerializedName("accessCount")
                var accessCount: String = "",
                @SerializedName("name")
                var name: String = "",
                @SerializedName("objectId")
                var objectId: String = "",
                @SerializedName("thumbnail")
                var thumbnail: String = "",
                @SerializedName("url")
                var url: String = ""
            )

            data class Video(
                @SerializedName("accessCount")
                var accessCount: String = "",
                @SerializedName("coverUrl")
                var coverUrl: String = "",
                @SerializedName("format")
                var format: String = "",
                @SerializedName("length")
                var length: Any? = Any(),
                @SerializedName("name")
                var name: String = "",
                @SerializedName("objectId")
                var objectId: String = "",
                @SerializedName("sort")
                var sort: String = "",
                @SerializedName("url")
                var url: String = ""
            )

            data class TopicType(
                @SerializedName("field")
                var field: String = "",
                @SerializedName("objectId")
                var objectId: String = "",
                @SerializedName("objectType")
                var objectType: String = "",
                @SerializedName("value")
                var value: String = ""
            )

            /**
             * Untyped for the same reason: callers must check the runtime shape before using it.
             */
            @SerializedName("type")
            var type: Any? = null
        }
    }
}
