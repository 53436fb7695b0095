package com.melnoto.palmtourism.data.mode

/**
 * Serves both the paged food/leisure list (items, page, pageCount) and the food/leisure detail.
 */
data class FoodsMode(
    val items: ArrayList<FoodItem>,
    val page: Int,
    val pageCount: Int,
    val objectId: String,
    val name: String,
    val className: String,
    val thumbnail: String,
    val address: String,
    val distanceText: String,
    val latitude: Double,
    val longitude: Double,
    val phone: String?,
    val photos: ArrayList<ImgAdMode>?,
    val describe: String?,
    val openingsHours: String,
    val recommendList: ArrayList<Recommend>,
    val nearGourmetList: ArrayList<FoodItem>,
    val nearRelaxationList: ArrayList<FoodItem>?
)
