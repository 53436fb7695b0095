/*
 * Place row with its AudioTourist; only objectId and levelText are nullable.
 */
package com.melnoto.palmtourism.data.mode

data class AudioListMode(
    val objectId: String?,
    val name: String,
    val distanceText: String,
    val subAreas: String,
    val levelText: String?,
    val audioTourist: AudioTourist
)
