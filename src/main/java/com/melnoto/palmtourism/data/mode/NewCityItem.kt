/*
 * Immutable value for one item: linkType is an Int and every other property is a String, and
 * data-class equality compares all eleven.
 */
package com.melnoto.palmtourism.data.mode

data class NewCityItem(
    val CategoryObjectId: String,
    val createDate: String,
    val createDateText: String,
    val description: String,
    val fromDigest: String,
    val fromObjectId: String,
    val fromObjectName: String,
    val linkType: Int,
    val objectId: String,
    val target: String,
    val thumbnail: String
)
