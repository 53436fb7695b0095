package com.melnoto.palmtourism.data.mode

/**
 * Its fields share names with Video, so a JSON round trip turns it into one.
 */
data class VideoDetailMode(
    val objectId: String?,
    val fromObjectId: String?,
    val name: String,
    val subName: String?,
    val link: String,
    val thumbnail: String?,
    val accessCount: Int,
    val commentCount: Int,
    val playCount: Int,
    val playCountText: String?,
    val videosList: ArrayList<Video>,
    val className: String,
    val url: String?,
    val coverUrl: String?,
    val cdnUrl: String?
)
