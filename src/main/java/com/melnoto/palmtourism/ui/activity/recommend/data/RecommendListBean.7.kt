package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName

/**
 * Only a namespace with no fields of its own; the data lives in the nested classes.
 */
class RecommendListBean {
    /**
     * Gson fills these private fields by reflection. A key missing from the JSON leaves its
     * lateinit field unset, and a later read throws UninitializedPropertyAccessException.
     */
    class Item {
        @SerializedName("createDate")
        private lateinit var createDate: String

        @SerializedName("objectId")
        private lateinit var objectId: String

        @SerializedName("creatorObjectId")
        private lateinit var creatorObjectId: String

        /**
         * A missing "isDelete" key keeps false, because Gson builds this class through its no-arg
         * constructor.
         */
        @SerializedName("isDelete")
        private var isDelete = false

        @SerializedName("lastChange")
        private var lastChange: Any? = null

        @SerializedName("sort")
        private lateinit var sort: String

        @SerializedName("cover")
        private var cover: Any? = null

        class Scenic {
            @SerializedName("accessCount")
            private lateinit var accessCount: String

            @SerializedName("address")
            private lateinit var address: String

            @SerializedName("areaCodePath")
            private lateinit var areaCodePath: String

            @SerializedName("avgTicketPrice")
            private lateinit var avgTicketPrice: String

            @SerializedName("categoryCodePath")
            private lateinit var categoryCodePath: String

            @SerializedName("categoryCodePathStr")
            private var categoryCodePathStr: Any? = null

            @SerializedName("commentCount")
            private lateinit var commentCount: String

            @SerializedName("coordinateType")
            private lateinit var coordinateType: String

            @SerializedName("createDate")
            private lateinit var createDate: String

            @SerializedName("creatorObjectId")
            private lateinit var creatorObjectId: String

            @SerializedName("digest")
            private var digest: Any? = null

            @SerializedName("guideCount")
            private var guideCount: Any? = null

            @SerializedName("guidedTour")
            private var guidedTour: Any? = null

            @SerializedName("id")
            private lateinit var id: String

            @SerializedName("instructions")
            private var instructions: String? = null

            @SerializedName("isDelete")
            private var isDelete = false

            @SerializedName("lastChange")
            private lateinit var lastChange: String

            @SerializedName("lastUpdateBy")
            private lateinit var lastUpdateBy: String

            /**
             * If "latitude" or "longitude" is absent, the value stays 0.0.
             */
            @SerializedName("latitude")
            private var latitude = 0.0

            @SerializedName("level")
            private lateinit var level: Level

            @SerializedName("longitude")
            private var longitude = 0.0

            @SerializedName("maxTicketPrice")
            private lateinit var maxTicketPrice: String

            @SerializedName("minTicketPrice")
            private lateinit var minTicketPrice: String

            @SerializedName("name")
            private lateinit var name: String

            @SerializedName("objectId")
            private lateinit var objectId: String

            @SerializedName("openingHours")
            private lateinit var openingHours: String

            @SerializedName("photos")
            private var photos: Any? = null

            @SerializedName("scenicPhone")
            private lateinit var scenicPhone: String

            @SerializedName("sort")
            private lateinit var sort: String

            @SerializedName("strategy")
            private lateinit var strategy: String

            @SerializedName("summary")
            private var summary: String? = null

            @SerializedName("thumbnail")
            private lateinit var thumbnail: String

            @SerializedName("ticketPrice")
            private lateinit var ticketPrice: List<TicketPrice>

            @SerializedName("type")
            private var type: Any? = null

            @SerializedName("vrs")
            private lateinit var vrs: Vrs

            @SerializedName("audioTourist")
            private lateinit var audioTourist: AudioTourist

            /**
             * Reads every lateinit field, so one key missing from the JSON makes hashing throw.
             * Fields are mixed in this fixed order, and reordering them changes every hash value.
             */
            override fun hashCode(): Int {
                var result = accessCount.hashCode()
                result = 31 * result + address.hashCode()
                result = 31 * result + areaCodePath.hashCode()
                result = 31 * result + audioTourist.hashCode()
                result = 31 * result + avgTicketPrice.hashCode()
                result = 31 * result + categoryCodePath.hashCode()
                // A null nullable field adds 0 to the hash.
                result = 31 * result + (categoryCodePathStr?.hashCode() ?: 0)
                result = 31 * result + commentCount.hashCode()
                result = 31 * result + coordinateType.hashCode()
                result = 31 * result + createDate.hashCode()
                result = 31 * result + creatorObjectId.hashCode()
                result = 31 * result + (digest?.hashCode() ?: 0)
                result = 31 * result + (guideCount?.hashCode() ?: 0)
                result = 31 * result + (guidedTour?.hashCode() ?: 0)
                result = 31 * result + id.hashCode()
                result = 31 * result + (instructions?.hashCode() ?: 0)
                // The boolean adds 1 or 0, so two objects differing only in isDelete give
                // different hashes.
                result = 31 * result + (if (isDelete) 1 else 0)
                result = 31 * result + lastChange.hashCode()
                result = 31 * result + lastUpdateBy.hashCode()
                // Double.hashCode works on the raw bits, so 0.0 and -0.0 hash differently.
                result = 31 * result + latitude.hashCode()
                result = 31 * result + level.hashCode()
                result = 31 * result + longitude.hashCode()
                result = 31 * result + maxTicketPrice.hashCode()
                result = 31 * result + minTicketPrice.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + objectId.hashCode()
                result = 31 * result + openingHours.hashCode()
                result = 31 * result + (photos?.hashCode() ?: 0)
                result = 31 * result + scenicPhone.hashCode()
                result = 31 * result + sort.hashCode()
                result = 31 * result + strategy.hashCode()
                result = 31 * result + (summary?.hashCode() ?: 0)
                result = 31 * result + thumbnail.hashCode()
                // A List hash depends on element order, so the same prices in another order give
                // another hash.
                result = 31 * result + ticketPrice.hashCode()
                result = 31 * result + (type?.hashCode() ?: 0)
                result = 31 * result + vrs.hashCode()
                return result
            }

            /**
             * Also reads every lateinit field and throws when one was never set. Null nullable
             * fields print as "null".
             */
            override fun toString(): String {
                return "Scenic(accessCount=$accessCount, address=$address, areaCodePath=$areaCodePath, audioTourist=$audioTourist, avgTicketPrice=$avgTicketPrice, categoryCodePath=$categoryCodePath, categoryCodePathStr=$categoryCodePathStr, commentCount=$commentCount, coordinateType=$coordinateType, createDate=$createDate, creatorObjectId=$creatorObjectId, digest=$digest, guideCount=$guideCount, guidedTour=$guidedTour, id=$id, instructions=$instructions, isDelete=$isDelete, lastChange=$lastChange, lastUpdateBy=$lastUpdateBy, latitude=$latitude, level=$level, longitude=$longitude, maxTicketPrice=$maxTicketPrice, minTicketPrice=$minTicketPrice, name=$name, objectId=$objectId, openingHours=$openingHours, photos=$photos, scenicPhone=$scenicPhone, sort=$sort, strategy=$strategy, summary=$summary, thumbnail=$thumbnail, ticketPrice=$ticketPrice, type=$type, vrs=$vrs)"
            }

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
        }
    }
}
