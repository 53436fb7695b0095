/*
 * Untyped holder pairing any object with a RouteDetailAdapter.RouteDetaillType tag; both start as
 * null.
 */
package com.melnoto.palmtourism.data.mode.tourism

import com.melnoto.palmtourism.ui.adapter.tourism.RouteDetailAdapter

class RouteDetaillTypeMode {
    var mode: Any? = null
    var type: RouteDetailAdapter.RouteDetaillType? = null
}
