/*
 * Gson-annotated Kotlin classes that turn several JSON layouts of a recommended list into object
 * trees, with no logic beyond field declarations and default values. RecommendListBean is the
 * fullest tree: each item holds a scenic record and a list of trip records, and each trip record
 * holds a food record and a hotel record. The later top-level classes describe narrower layouts
 * and borrow Level, AudioTourist, TicketPrice and Vrs from RecommendListBean.Item.Scenic through
 * the star import. The alias HotelLevel names the hotel's Level so that it cannot clash with the
 * scenic Level. Gson fills every field by reflection, so what a missing key leaves behind depends
 * on whether a class gets a no-argument constructor.
 */
package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.LineTripRecord.Hotel.Level as HotelLevel
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.Scenic.*

data class RecommendListBean(
    @SerializedName("currentDay")
    var currentDay: Int = 0,
    @SerializedName("Items")
    var items: List<Item> = listOf(),
    @SerializedName("scenicStrs")
    var scenicStrs: List<String> = listOf()
) {
    // Every parameter has a default, so Kotlin also emits a no-argument constructor, and Gson uses
    // it. A key missing from the JSON therefore keeps its default ("" for strings, false, an empty
    // list, a fresh Scenic). An explicit JSON null still overwrites the default with null, even on
    // a non-null type. The Any? properties default to a bare Any() instance rather than null, so
    // "not null" does not mean "present in the JSON". currentDay is a String here but an Int on
    // the outer class, so a JSON 2 is read as the text "2".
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
             * Every field is a string, so Gson reads a numeric avgTicketPrice of 45 as "45".
             * avgTicketPriceText is read from its own key and is not derived from avgTicketPrice.
             * thumbnail is the one nullable String here, so null is an expected value for it even
             * though it defaults to "".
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
             * latitude and longitude are Doubles that default to 0.0 when the key is absent, so
             * 0.0 cannot be told apart from a missing coordinate. Counters such as accessCount,
             * commentCount and starCount are strings, so a JSON 4 arrives as "4" and any
             * arithmetic needs a parse first. areas, categorys, types and minTicketPrice are Any?:
             * a JSON array comes back as a List, an object as a Map, and a number as a Double.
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

                // The file aliases this class as HotelLevel, so the hotel records of the other
                // layouts share this exact type. Unlike the scenic Level, it has no key property.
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
         * Inside this class, Level, TicketPrice, AudioTourist and Vrs resolve to the classes
         * nested just below, and the star import exposes those same classes to the other layouts.
         * Prices come in two forms: ticketPrice is a list of TicketPrice entries with Int amounts,
         * while avgTicketPrice, minTicketPrice and maxTicketPrice are plain strings. instructions
         * and summary are declared String?, so null is an expected value for them.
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
            // Unlike its neighbours, this class uses the @field: target. SerializedName can only
            // be placed on fields or methods, so Kotlin puts the bare annotation on the backing
            // field as well, and both spellings map keys the same way. Compared with the hotel
            // Level, this class carries an extra key string.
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

            // The two prices are whole-number Ints: 80 and 60 read fine, but 59.9 makes Gson throw
            // JsonSyntaxException and abort the parse. isDiscount is read from its own key and is
            // not computed from the two prices.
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

            // A tag that adds a color string to the field/objectId/objectType/value group that
            // Level also uses.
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

            // audio is Any?, so its runtime type follows the JSON: a Map for an object, a String
            // for text. cover defaults to an empty Cover, so it is non-null unless the JSON sends
            // null.
            data class AudioTourist(
                @SerializedName("audio")
                var audio: Any? = Any(),
                @SerializedName("cover")
                var cover: Cover = Cover()
            ) {
                // url is Any? rather than String, so a caller must check its type before using it
                // as a link. When the key is missing, url holds a bare Any().
                data class Cover(
                    @SerializedName("url")
                    var url: Any? = Any()
                )
            }

            // Scenic always starts with an empty Vrs by default. accessCount is text, so a JSON
            // 250 arrives as "250".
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

            // length is Any?, so a JSON 95 comes back as the Double 95.0, while "01:35" stays a
            // String.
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

            // Has the same four string fields as the hotel Level, but it is a separate type.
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

/**
 * Every parameter is defaulted. A reply that lacks "data" therefore gives an empty list and
 * success false, rather than a null list. List<Item> here resolves to the Item nested in this
 * class, not to RecommendListBean.Item.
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
     * A plain class with an implicit no-argument constructor, so Gson builds it normally and
     * assigns only the keys that are present. When a key is absent or null, its lateinit property
     * is left unset, and reading it throws UninitializedPropertyAccessException.
     */
    class Item {
        @SerializedName("createDate")
        lateinit var createDate: String

        /**
         * lastChange is the only property of this class that is not lateinit. It is Any? with a
         * null default, so a missing key simply leaves it null.
         */
        @SerializedName("lastChange")
        var lastChange: Any? = null

        @SerializedName("objectId")
        lateinit var objectId: String

        /**
         * sort is a String here but Any? on the trip record below. A JSON 2 is therefore read as
         * "2" here and as the Double 2.0 there.
         */
        @SerializedName("sort")
        lateinit var sort: String

        /**
         * Built the same way as Item: a no-argument constructor and lateinit fields that Gson
         * assigns only when their keys appear.
         */
        class LineTripRecord {
            @SerializedName("createDate")
            lateinit var createDate: String

            /**
             * food is lateinit, so unlike the full layout there is no empty Food fallback. A
             * record without "food" throws on the first read of this property.
             */
            @SerializedName("food")
            lateinit var food: Food

            @SerializedName("lastChange")
            var lastChange: Any? = null

            @SerializedName("objectId")
            lateinit var objectId: String

            /**
             * Any? with a null default. A numeric sort arrives as a Double, for example 5 becomes
             * 5.0.
             */
            @SerializedName("sort")
            var sort: Any? = null

            /**
             * Same fields as RecommendListBean's Food, but a distinct class. Instances of the two
             * are not interchangeable, and data-class equals treats them as unequal.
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
             * level uses HotelLevel, which is the same class as the full layout's hotel level.
             * Level objects can therefore move between the two layouts without conversion.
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
                var level: HotelLevel = HotelLevel(),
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
     * item has no default, so Data has no no-argument constructor. Gson then allocates the object
     * without running any constructor, and a missing "item" leaves the list null despite its
     * non-null type.
     */
    data class Data(
        @SerializedName("item")
        var item: List<Item>,
    )

    /**
     * With no defaults, this class is also allocated without a constructor, so an absent objectId
     * or sort comes back null, not "".
     */
    class Item(
        @SerializedName("objectId")
        var objectId: String,
        @SerializedName("sort")
        var sort: String
    ) {

        /**
         * hotel and objectId have no defaults, so this class is allocated without a constructor as
         * well, and a record with no "hotel" key leaves hotel null. The nested Hotel defaults
         * every property, so its own missing keys keep their defaults.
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
                var level: HotelLevel = HotelLevel(),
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

/**
 * The properties are vals, but Gson still writes them through reflection. total_num is read both
 * here and inside page, independently, and nothing in this class makes the two agree.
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
     * All parameters are defaulted, so missing keys keep their defaults. lastChange is a bare
     * Any() rather than null when its key is absent.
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
         * Only objectId and sort are read for a trip record in this layout. sort is Any?, so a
         * numeric value arrives as a Double.
         */
        data class LineTripRecord(
            @SerializedName("objectId")
            var objectId: String = "",
            @SerializedName("sort")
            var sort: Any? = Any()
        ) {

            /**
             * Here level uses the Level nested inside this Hotel, because the nearer declaration
             * wins over both the HotelLevel alias and the star import. It has the same four
             * strings as HotelLevel but is a distinct type.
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

                // Four string fields, each defaulting to "".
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
         * This class declares no nested types, so Level, AudioTourist, TicketPrice and Vrs resolve
         * through the star import to the classes nested in RecommendListBean.Item.Scenic. Its
         * level therefore includes the key field. Any change to those nested classes also changes
         * what this layout parses.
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
     * When "total_num" is absent, totalNum stays 0.
     */
    data class Page(
        @SerializedName("total_num")
        val totalNum: Int = 0
    )
}

/**
 * data, message and result have no defaults, so Gson allocates this class without running a
 * constructor. A missing "data" leaves the list null, and a missing "result" leaves the JVM
 * default 0.
 */
data class RecommendListBean6(
    @SerializedName("data")
    var data: List<Item>,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: Int
) {
    /**
     * Also has no no-argument constructor. An absent "scenic" leaves scenic null despite its type,
     * and the failure shows only when the value is used; an absent isDelete reads as false.
     */
    data class Item(
        @SerializedName("createDate")
        var createDate: String,
        @SerializedName("creatorObjectId")
        var creatorObjectId: String,
        @SerializedName("isDelete")
        var isDelete: Boolean,
        @SerializedName("lastChange")
        var lastChange: Any?,
        @SerializedName("objectId")
        var objectId: String,
        @SerializedName("scenic")
        var scenic: Scenic,
        @SerializedName("sort")
        var sort: String
    ) {
        // Every property has a default so that Gson can use the no-arg constructor.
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
            var categoryCodePathStr: Any? = null,
            @SerializedName("commentCount")
            var commentCount: String = "",
            @SerializedName("coordinateType")
            var coordinateType: String = "",
            @SerializedName("createDate")
            var createDate: String = "",
            @SerializedName("creatorObjectId")
            var creatorObjectId: String = "",
            @SerializedName("digest")
            var digest: Any? = null,
            @SerializedName("guideCount")
            var guideCount: Any? = null,
            @SerializedName("guidedTour")
            var guidedTour: Any? = null,
            @SerializedName("id")
            var id: String = "",
            @SerializedName("instructions")
            var instructions: String? = null,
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
            var photos: Any? = null,
            @SerializedName("scenicPhone")
            var scenicPhone: String = "",
            @SerializedName("sort")
            var sort: String = "",
            @SerializedName("strategy")
            var strategy: String = "",
            @SerializedName("summary")
            var summary: String? = null,
            @SerializedName("thumbnail")
            var thumbnail: String = "",
            @SerializedName("ticketPrice")
            var ticketPrice: List<TicketPrice> = emptyList(),
            @SerializedName("type")
            var type: Any? = null,
            @SerializedName("vrs")
            var vrs: Vrs = Vrs()
        )
    }
}

/**
 * Every property is private and lateinit. Gson still writes them through reflection, but any key
 * that is absent stays uninitialized.
 */
class RecommendListBean8 {

    @SerializedName("createdTime")
    private lateinit var createdTime: String

    /**
     * item stays uninitialized if "item" is missing, and any read of it then throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("item")
    private lateinit var item: List<Item>

    @SerializedName("updatedTime")
    private lateinit var updatedTime: String

    /**
     * A plain class with a no-argument constructor; Gson assigns only the keys that are present.
     */
    class Item {

        /**
         * The JSON key "object" is mapped onto the property scenic_area. Renaming the property
         * keeps parsing intact, but changing the key string does not.
         */
        @SerializedName("object")
        private lateinit var scenic_area: Scenic

        @SerializedName("objectId")
        private lateinit var objectId: String

        @SerializedName("sort")
        private lateinit var sort: String

        /**
         * A single name string defaulting to "", so the class has a no-argument constructor.
         */
        data class Recommend(
            @field:SerializedName("name")
            var name: String = ""
        )

        /**
         * The Level and TicketPrice nested here take precedence over those that the star import
         * brings in. They are therefore separate types, even though their fields match.
         */
        class Scenic {
            @SerializedName("level")
            private lateinit var level: Level

            /**
             * List<Media?> allows null elements, so a JSON array such as [null, {...}] keeps null
             * at index 0.
             */
            @SerializedName("media")
            private lateinit var media: List<Media?>

            /**
             * A Double, so a value such as 35.5 reads fine here, whereas the same value would
             * abort parsing for the Int ticket_price.
             */
            @SerializedName("middle_ticket_price")
            private var middle_ticket_price: Double = 0.0

            @SerializedName("objectId")
            private lateinit var objectId: String

            @SerializedName("sort")
            private lateinit var sort: String

            /**
             * Each element is a SupportItem, and its icon_url key lands in iconUrl.
             */
            @SerializedName("support_items")
            private lateinit var support_items: List<SupportItem>

            @SerializedName("ticket_content")
            private lateinit var ticket_content: String

            /**
             * An Int that defaults to 0. A fractional JSON value makes Gson throw
             * JsonSyntaxException.
             */
            @SerializedName("ticket_price")
            private var ticket_price: Int = 0

            @SerializedName("ticket_rule")
            private lateinit var ticket_rule: String

            /**
             * Differs from the key "ticket_price" by a single letter. The two are read separately:
             * ticket_price as one Int, tickets_price as a list.
             */
            @SerializedName("tickets_price")
            private lateinit var tickets_price: List<TicketPrice>

            /**
             * Same five strings as the scenic Level, including key, each defaulting to "".
             */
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
             * isVideo is read as a flag from its own key. duration is an Int defaulting to 0, so a
             * JSON 12.5 aborts the parse.
             */
            data class Media(
                @field:SerializedName("duration")
                var duration: Int = 0,
                @field:SerializedName("isVideo")
                var isVideo: Boolean = false,
                @field:SerializedName("url")
                var url: String = ""
            )

            /**
             * The JSON key "icon_url" is mapped onto iconUrl. All fields default to "", so missing
             * keys keep "".
             */
            data class SupportItem(
                @field:SerializedName("field")
                var field: String = "",
                @field:SerializedName("icon_url")
                var iconUrl: String = "",
                @field:SerializedName("objectId")
                var objectId: String = "",
                @field:SerializedName("objectType")
                var objectType: String = "",
                @field:SerializedName("sort")
                var sort: String = "",
                @field:SerializedName("value")
                var value: String = ""
            )

            /**
             * Same fields as the scenic TicketPrice, but a distinct class. Both prices are Ints,
             * so fractional amounts fail to parse.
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
        }
    }
}
