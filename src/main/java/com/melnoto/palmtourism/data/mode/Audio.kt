package com.melnoto.palmtourism.data.mode

/**
 * Immutable audio item: ids, thumbnail and voice URLs, name, access counts, duration.
 */
data class Audio(
    val audioObjectId: String,
    val thumbUrl: String,
    val voiceUrl: String,
    val name: String,
    val accessCount: Int,
    val accessCountText: String,
    val duration: Int
)
