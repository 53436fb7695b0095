/*
 * A hotel list row typed by HotelistAdapter.HotelTypes, holding that row's data.
 */
package com.melnoto.palmtourism.data.mode.type

import com.melnoto.palmtourism.ui.adapter.hotel.HotelistAdapter

class HotelTypeMode {
    var type: HotelistAdapter.HotelTypes? = null
    var mode: Any? = null
}
