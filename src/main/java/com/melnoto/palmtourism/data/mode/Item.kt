/*
 * Immutable record of a named item, its thumbnail and its source object id.
 */
package com.melnoto.palmtourism.data.mode

data class Item(
    val fromObjectId: String,
    val name: String,
    val objectId: String,
    val thumbnail: String
)
