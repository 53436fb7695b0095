/*
 * Models one page of a travel-agency list result: paging counters plus a list of items, each with
 * location, distance, counts and display text.
 */
package com.melnoto.palmtourism.data.mode.findtravelagency

data class FindTravelAgencyListBean(
    val count: Int,
    val items: List<Item>,
    val outMax: Boolean,
    val page: Int,
    val pageCount: Int,
    val paging: Boolean,
    val size: Int,
    val totalCount: Int
) {

    /**
     * Fields typed Any can hold a value of any type, so code reading them must check the type
     * before use.
     */
    data class Item(
        val accessCount: Any,
        val address: String,
        val areas: List<String>,
        val categoryCodePath: Any,
        val categorys: Any,
        val commentCount: Int,
        val digest: String,
        val distance: Double,
        val distanceText: String,
        val latitude: Double,
        val longitude: Double,
        val name: String,
        val objectId: String,
        val sort: Int,
        val subTitle: String,
        val thumbnail: String,
        val weight: Double
    )
}
