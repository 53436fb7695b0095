/*
 * Holds three read-only text fields: baseInfo, mainInfo and natureInfo.
 */
package com.melnoto.palmtourism.data.mode

data class MuseumInfo(
    val baseInfo: String,
    val mainInfo: String,
    val natureInfo: String
)
