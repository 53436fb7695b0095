/*
 * Route card with name, thumbnail, subtitle, link, summary and source object id.
 */
package com.melnoto.palmtourism.data.mode

data class ClassicsRoute(
    val name: String,
    val thumbnail: String,
    val subTitle: String,
    val link: String,
    val summary: String,
    val fromObjectId: String
)
