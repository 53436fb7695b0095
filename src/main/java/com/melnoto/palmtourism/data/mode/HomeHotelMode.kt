/*
 * Holds one page of hotel results, with its page number and size, total and page counts, two
 * boolean flags, and that page's hotel items.
 */
package com.melnoto.palmtourism.data.mode

import java.util.ArrayList

data class HomeHotelMode(
    val page: Int,
    val size: Int,
    val outMax: Boolean,
    val paging: Boolean,
    val totalCount: Int,
    val pageCount: Int,
    val count: Int,
    val items: ArrayList<HomeHotelModeItem>,
)
/*这是一个名为HomeHotelMode的数据类。数据类是一种特殊类型的类，通常用于只用于保存数据。

这个类是不可变的，这意味着一旦创建了实例，它的属性就不能改变。
*/
