package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.Scenic.*

/**
 * Every constructor parameter has a default, so Kotlin emits a no-arg constructor and Gson starts
 * from these defaults. A key absent from the JSON keeps its default, but an explicit JSON null is
 * still written into non-null fields such as items.
 */
data class RecommendListBean5(
    @SerializedName("items")
    val items: List<Item> = listOf(),
    @SerializedName("page")
    val page: Page = Page(),
    @SerializedName("total_num")
    val totalNum: Int = 0
) {


    /**
     * Gson fills only declared fields. The classes nested here only scope their names and are
     * populated only where some field is declared with their type. The Any? fields get Gson's
     * generic Object mapping: maps, lists, strings, booleans, or Double for any number.
     */
    data class Item(
        @SerializedName("createDate")
        var createDate: String = "",
        @SerializedName("creatorObjectId")
        var creatorObjectId: String = "",
        @SerializedName("isDelete")
        var isDelete: Boolean = false,
        @SerializedName("lastChange")
        var lastChange: Any? = Any(),
        @SerializedName("objectId")
        var objectId: String = "",
        @SerializedName("sort")
        var sort: String = ""
    ) {

        /**
         * The sort field is Any?, so a numeric sort arrives as a Double, e.g. 3 becomes 3.0, while
         * a quoted value stays a String.
         */
        data class LineTripRecord(
            @SerializedName("objectId")
            var objectId: String = "",
            @SerializedName("sort")
            var sort: Any? = Any()
        ) {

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
        )
    }

    /**
     * This reads the same "total_num" key as the outer totalNum, but from inside the "page"
     * object. The two counts are filled independently and can differ.
     */
    data class Page(
        @SerializedName("total_num")
        val totalNum: Int = 0
    )
}
