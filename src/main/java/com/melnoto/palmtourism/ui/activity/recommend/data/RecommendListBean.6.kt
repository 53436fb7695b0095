package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName
import com.melnoto.palmtourism.ui.activity.recommend.data.RecommendListBean.Item.Scenic.*

data class RecommendListBean6(
    @SerializedName("data")
    var data: List<Item>,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: Int
) {
    /**
     * Like the envelope, this has no no-arg constructor, so absent keys stay null. A missing or
     * null "scenic" skips Scenic's defaults and leaves scenic null. The Any? fields take whatever
     * Gson's generic mapping yields, for example a JSON number arrives as Double, so callers must
     * check the type.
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
