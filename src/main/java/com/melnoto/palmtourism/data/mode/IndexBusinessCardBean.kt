/*
 * Holds a card's image, link and name, mapped from same-named JSON keys, each defaulting to empty.
 */
package com.melnoto.palmtourism.data.mode

import com.google.gson.annotations.SerializedName

data class IndexBusinessCardBean(
    @SerializedName(value = "showImg")
    var showImg: String = "",

    @SerializedName(value = "showLink")
    var showLink: String = "",

    @SerializedName(value = "showName")
    var showName: String = ""
)
