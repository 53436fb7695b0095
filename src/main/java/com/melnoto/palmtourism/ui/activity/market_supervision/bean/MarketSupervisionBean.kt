/*
 * Maps a JSON array of two-level tree nodes onto Kotlin objects through Gson's SerializedName
 * keys. Each node carries a check flag, id, parent id, text, monitor id and url, and top-level
 * items hold their child nodes.
 */
package com.melnoto.palmtourism.ui.activity.market_supervision.bean

import com.google.gson.annotations.SerializedName

/**
 * Extending ArrayList lets Gson read a top-level JSON array straight into this type, one element
 * per item.
 */
class MarketSupervisionBean : ArrayList<MarketSupervisionBean.MarketSupervisionBeanItem>(){
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing
     * from the JSON keep these defaults.
     */
    data class MarketSupervisionBeanItem(
       @SerializedName("Checked")
        var checked: Boolean = false,
       @SerializedName("Children")
        var children: List<Children> = listOf(),
       @SerializedName("Id")
        var id: String = "",
       @SerializedName("MonitorId")
        var monitorId: Any? = Any(),
       @SerializedName("ParentId")
        var parentId: String = "",
       @SerializedName("Text")
        var text: String = "",
       @SerializedName("Url")
        var url: Any? = Any()
    ) {
        /**
         * Typing stops at this level: Children here is untyped Any?, while MonitorId and Url
         * become non-null strings.
         */
        data class Children(
           @SerializedName("Checked")
            var checked: Boolean = false,
           @SerializedName("Children")
            var children: Any? = Any(),
           @SerializedName("Id")
            var id: String = "",
           @SerializedName("MonitorId")
            var monitorId: String = "",
           @SerializedName("ParentId")
            var parentId: String = "",
           @SerializedName("Text")
            var text: String = "",
           @SerializedName("Url")
            var url: String = ""
        )
    }
}
