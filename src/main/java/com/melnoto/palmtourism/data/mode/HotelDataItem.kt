/*
 * Holds one hotel listing as a record of identity, location, prices, rating and display text, with
 * equals, hashCode and copy generated because it is a data class.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.data.mode.type.Type

/**
 * The videos field is typed Any, so it accepts a value of any type.
 */
data class HotelDataItem(
    val objectId:String,
    val fromObjectId:String,
    val name:String,
    val thumbnail:String,
    val type: ArrayList<Type>,
    val level:Level,
    val starCount:Int,
    val longitude:Double,
    val latitude:Double,
    val minTicketPrice:String,//最低价格
    val minTicketPriceText:String,
    val avgTicketPrice:Int,
    val areas:List<String>,
    val commentCount:Int,
    val distance:Double,
    val distanceText:String,
    val videos:Any,
    val categoryCodePath:String,
    val areaCodePath:String,
    val subTitle:String,
    val categorys:String,
    val provider:String
)
