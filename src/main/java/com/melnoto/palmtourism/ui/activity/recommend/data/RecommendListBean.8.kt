package com.melnoto.palmtourism.ui.activity.recommend.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, skipping Kotlin's null checks. A lateinit field whose key
 * is missing stays uninitialized, and reading it throws.
 */
class RecommendListBean8 {

    @SerializedName("createdTime")
    private lateinit var createdTime: String

    @SerializedName("item")
    private lateinit var item: List<Item>

    @SerializedName("updatedTime")
    private lateinit var updatedTime: String

    class Item {

        /**
         * The JSON key is "object", which is a Kotlin keyword, so the field takes another name.
         */
        @SerializedName("object")
        private lateinit var scenic_area: Scenic

        @SerializedName("objectId")
        private lateinit var objectId: String

        @SerializedName("sort")
        private lateinit var sort: String

        data class Recommend(
            @field:SerializedName("name")
            var name: String = ""
        )

        class Scenic {
            @SerializedName("level")
            private lateinit var level: Level

            /**
             * The array may hold null entries.
             */
            @SerializedName("media")
            private lateinit var media: List<Media?>

            @SerializedName("middle_ticket_price")
            private var middle_ticket_price: Double = 0.0

            @SerializedName("objectId")
            private lateinit var objectId: String

            @SerializedName("sort")
            private lateinit var sort: String

            @SerializedName("support_items")
            private lateinit var support_items: List<SupportItem>

            @SerializedName("ticket_content")
            private lateinit var ticket_content: String

            /**
             * This is Int, unlike middle_ticket_price, so a fractional value here fails parsing.
             */
            @SerializedName("ticket_price")
            private var ticket_price: Int = 0

            @SerializedName("ticket_rule")
            private lateinit var ticket_rule: String

            @SerializedName("tickets_price")
            private lateinit var tickets_price: List<TicketPrice>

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

            data class Media(
                @field:SerializedName("duration")
                var duration: Int = 0,
                @field:SerializedName("isVideo")
                var isVideo: Boolean = false,
                @field:SerializedName("url")
                var url: String = ""
            )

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
        }
    }
}
