/*
 * Entry with id, name, icon, target string and a list of ExtData.
 */
package com.melnoto.palmtourism.data.mode

data class SearchMode(
    val objectId: String,
    val name: String,
    val icon: String,
    val target: String,
    val extData: List<ExtData>
)
