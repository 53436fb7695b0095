/*
 * Response wrapper with an integer code, an untyped message and a list of RouteType.
 */
package com.melnoto.palmtourism.data.mode.tourism

data class RouteTypeMode(
    val code: Int,
    val message: Any,
    val data: List<RouteType>
) {
}
