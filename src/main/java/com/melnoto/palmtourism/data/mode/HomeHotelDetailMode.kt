/*
 * Holds one hotel's detail record as plain values: text fields for contact and description, a
 * position as latitude and longitude doubles, and lists of facility entries and photo entries.
 */
package com.melnoto.palmtourism.data.mode

import java.util.ArrayList

data class HomeHotelDetailMode(
    val address: String,
    val description: String,
    val facilities: ArrayList<SupportItem>,
    val hotelObjectId: String,
    val latitude: Double,
    val longitude: Double,
    val className: String,
    val name: String,
    val objectId: String,
    val thumbnail: String,
    val canCookDinnerName: String,
    val canIncreasePersonName: String,
    val phone: String,
    val photos:ArrayList<ImgAdMode>
)

/*这是一个名为HomeHotelDetailMode的数据类。数据类是一种特殊类型的类，只用于保存数据。

此类是不可变的，这意味着创建实例后，其属性不能更改。
 */
