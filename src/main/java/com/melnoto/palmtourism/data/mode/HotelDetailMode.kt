/*
 * Mutable pair of a HotelDetailAdapter.HotelType tag and an untyped payload.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.ui.adapter.hotel.HotelDetailAdapter

class HotelDetailMode {
    var type: HotelDetailAdapter.HotelType? = null
    /**
     * Holds any object, so readers must cast it.
     */
    var mode: Any? = null
}
