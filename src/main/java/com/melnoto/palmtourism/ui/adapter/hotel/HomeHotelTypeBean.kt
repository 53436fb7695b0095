/*
 * Wraps any payload together with a number that is returned as its multi-item view type.
 */
package com.melnoto.palmtourism.ui.adapter.hotel

import com.chad.library.adapter.base.entity.MultiItemEntity

class HomeHotelTypeBean(var type:Int,var data:Any?):MultiItemEntity{
    override fun getItemType(): Int {
        return type
    }
}
