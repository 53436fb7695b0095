/*
 * Holds a requested page number and page size; size defaults to 15 when only page is given.
 */
package melnoto.ui.module_special_offer.hotel.bean

import com.google.gson.annotations.SerializedName

data class HotelListPageBean(
    @SerializedName("page")
    var page: Int,
    @SerializedName("size")
    var size: Int = 15
)
