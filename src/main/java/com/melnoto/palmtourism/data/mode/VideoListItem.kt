/*
 * A listed place with level and distance text, areas, and optional cameras, videos and VR.
 */
package com.melnoto.palmtourism.data.mode

data class VideoListItem(
    val objectId: String?,
    val name: String,
    val levelText: String,
    val distanceText: String,
    val areas: List<String>,
    val categorys: List<String>?,
    val cameras: List<Video>?,
    val videos: List<Video>?,
    val vr: Vr?
)
