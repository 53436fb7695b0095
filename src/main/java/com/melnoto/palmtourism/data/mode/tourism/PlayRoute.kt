/*
 * Data holder for four strings: a field, a value, an object id and an object type.
 */
package com.melnoto.palmtourism.data.mode.tourism

data class PlayRoute(
    val field: String,
    val objectId: String,
    val objectType: String,
    val value: String
)
