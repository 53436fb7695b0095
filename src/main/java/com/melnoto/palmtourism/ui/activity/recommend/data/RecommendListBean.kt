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
            ) {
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
             * Counts, distance and weight are Strings, and Gson's String adapter also accepts JSON
             * numbers as text, so 12 reads as "12". Latitude and longitude default to 0.0 when
             * missing, which is a real coordinate rather than an unset marker.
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
            ) {

                // All four values are kept as raw strings; nothing here parses value into a
                // number.
                data class Level(
                    @SerializedName("field")
                    var field: String = "",
                    @SerializedName("objectId")
                    var objectId: String = "",
                    @SerializedName("objectType")
                    var objectType: String = "",
                    @SerializedName("value")
                    var value: String = ""
                )
            }
        }

        /**
         * Price fields are Strings, so comparing them orders by text, e.g. "90" sorts after "100".
         * Instructions and summary are nullable, unlike most fields here.
         */
        data class Scenic(
            @SerializedName("accessCount")
            var accessCount: String = "",
            @SerializedName("address")
            var address: String = "",
            @SerializedName("areaCodePath")
            var areaCodePath: String = "",
            @SerializedName("audioTourist")
            var audioTourist: AudioTourist = AudioTourist(),
            @SerializedName("avgTicketPrice")
            var avgTicketPrice: String = "",
            @SerializedName("categoryCodePath")
            var categoryCodePath: String = "",
            @SerializedName("categoryCodePathStr")
            var categoryCodePathStr: Any? = Any(),
            @SerializedName("commentCount")
            var commentCount: String = "",
            @SerializedName("coordinateType")
            var coordinateType: String = "",
            @SerializedName("createDate")
            var createDate: String = "",
            @SerializedName("creatorObjectId")
            var creatorObjectId: String = "",
            @SerializedName("digest")
            var digest: Any? = Any(),
            @SerializedName("guideCount")
            var guideCount: Any? = Any(),
            @SerializedName("guidedTour")
            var guidedTour: Any? = Any(),
            @SerializedName("id")
            var id: String = "",
            @SerializedName("instructions")
            var instructions: String? = "",
            @SerializedName("isDelete")
            var isDelete: Boolean = false,
            @SerializedName("lastChange")
            var lastChange: String = "",
            @SerializedName("lastUpdateBy")
            var lastUpdateBy: String = "",
            @SerializedName("latitude")
            var latitude: Double = 0.0,
            @SerializedName("level")
            var level: Level = Level(),
            @SerializedName("longitude")
            var longitude: Double = 0.0,
            @SerializedName("maxTicketPrice")
            var maxTicketPrice: String = "",
            @SerializedName("minTicketPrice")
            var minTicketPrice: String = "",
            @SerializedName("name")
            var name: String = "",
            @SerializedName("objectId")
            var objectId: String = "",
            @SerializedName("openingHours")
            var openingHours: String = "",
            @SerializedName("photos")
            var photos: Any? = Any(),
            @SerializedName("scenicPhone")
            var scenicPhone: String = "",
            @SerializedName("sort")
            var sort: String = "",
            @SerializedName("strategy")
            var strategy: String = "",
            @SerializedName("summary")
            var summary: String? = "",
            @SerializedName("thumbnail")
            var thumbnail: String = "",
            @SerializedName("ticketPrice")
            var ticketPrice: List<TicketPrice> = listOf(),
            @SerializedName("type")
            var type: Any? = Any(),
            @SerializedName("vrs")
            var vrs: Vrs = Vrs()
        ) {
            data class Level(
                @field:SerializedName("field")
                var field: String = "",
                @field:SerializedName("key")
                var key: String = "",
                @field:SerializedName("objectId")
                var objectId: String = "",
                @field:SerializedName("objectType")
                var objectType: String = "",
                @field:SerializedName("value")
                var value: String = ""
            )

            /**
             * ticketDigest takes whatever JSON shape arrives. An explicit JSON null overwrites any
             * default with null.
             */
            data class TicketPrice(
                @field:SerializedName("afterDiscountPrice")
                var afterDiscountPrice: Int = 0,
                @field:SerializedName("beforeDiscountPrice")
                var beforeDiscountPrice: Int = 0,
                @field:SerializedName("isDiscount")
                var isDiscount: Boolean = false,
                @field:SerializedName("ticketDesc")
                var ticketDesc: String = "",
                @field:SerializedName("ticketDigest")
                var ticketDigest: Any? = Any(),
                @field:SerializedName("ticketName")
                var ticketName: String = ""
            )

            /**
             * Every parameter has a default, so a no-arg constructor exists. Gson uses it, and
             * missing keys stay "". An explicit JSON null can still put null into these non-null
             * types.
             */
            data class AccessType(
                @SerializedName("color")
                var color: String = "",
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
             * The default audio is a fresh Any(), which compares by identity. Two default-built
             * instances are therefore never equal until audio is replaced.
             */
            data class AudioTourist(
                @SerializedName("audio")
                var audio: Any? = Any(),
                @SerializedName("cover")
                var cover: Cover = Cover()
            ) {
                /**
                 * Same as audio: the default url is a fresh Any(), so default-built Covers are
                 * never equal.
                 */
                data class Cover(
                    @SerializedName("url")
                    var url: Any? = Any()
                )
            }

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
        }

    }

}
