/*
 * Filter options grouped into three lists that share one Tag shape.
 */
package com.melnoto.palmtourism.data.mode

//筛选条件: 等级、特色服务、价格区间
data class GeneratedFilterItem(
    val level: ArrayList<GeneratedFilterItem.Tag>,
    val specialService: ArrayList<GeneratedFilterItem.Tag>,
    val priceSpace: ArrayList<GeneratedFilterItem.Tag>
) {
    /**
     * Every group uses this one shape, so each tag carries price bounds, held as strings.
     */
    data class Tag(val objectId: String, val name: String, val minPrice: String, val maxPrice: String)
}
