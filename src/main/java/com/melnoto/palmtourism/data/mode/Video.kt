package com.melnoto.palmtourism.data.mode

/**
 * Video, camera or live item; each kind fills only some of the fields.
 */
data class Video(
    var name: String,
    val link: String,
    var thumbnail: String,
    val subName: String,
    var url: String,
    var readCount: Int
) {
    var objectId = ""
    val videosObjectId = ""
    val fromObjectId = ""
    val cameraId: Any? = null
    var cameraObjectId = ""
    var coverUrl = ""
    val cover = ""
    val cdnUrl = ""
    val length = ""
    var accessCount = 0
    var playCount = 0
    var commentCount = 0
}
