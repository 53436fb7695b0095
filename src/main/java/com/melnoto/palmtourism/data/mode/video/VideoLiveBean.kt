/*
 * Holds a Gson-mapped video or live channel with its title, link, thumbnail, read count and nested
 * list of video entries. Every constructor parameter has a default, so Kotlin adds a no-argument
 * constructor that Gson can use, and keys absent from the JSON keep those defaults.
 */
package com.melnoto.palmtourism.data.mode.video

import com.google.gson.annotations.SerializedName

/**
 * An empty `list` stays an empty list rather than null when the key is absent.
 */
data class VideoLiveBean(
    @SerializedName("link")
    var link: String = "",
    @SerializedName("list")
    var list: List<Video> = listOf(),
    @SerializedName("name")
    var name: String = "",
    @SerializedName("objectId")
    var objectId: String = "",
    @SerializedName("showReleaseTime")
    var showReleaseTime: String = "",
    @SerializedName("thumbnail")
    var thumbnail: String = "",
    @SerializedName("readCount")
    var readCount: Int = 0

) {
    /**
     * The `Any?` fields accept whatever JSON shape arrives, and their default is a plain `Any()`
     * instance rather than null.
     */
    data class Video(
        @SerializedName("areaCodePath")
        var areaCodePath: String = "",
        @SerializedName("areaCodePathText")
        var areaCodePathText: Any? = Any(),
        @SerializedName("digest")
        var digest: Any? = Any(),
        @SerializedName("link")
        var link: String = "",
        @SerializedName("name")
        var name: String = "",
        @SerializedName("objectId")
        var objectId: String = "",
        @SerializedName("showReleaseTime")
        var showReleaseTime: String = "",
        @SerializedName("subName")
        var subName: String = "",
        @SerializedName("thumbnail")
        var thumbnail: String = "",
        @SerializedName("type")
        var type: Any? = Any(),
        @SerializedName("readCount")
        var readCount: Int = 0
    )
}
