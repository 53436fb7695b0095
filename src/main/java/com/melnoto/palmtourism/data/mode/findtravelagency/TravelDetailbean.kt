/*
 * Immutable value types that group address, coordinates, contact and text fields with a list of
 * route records and one weather record; as data classes they get value equality, copy and
 * toString, and no property accepts null.
 */
package com.melnoto.palmtourism.data.mode.findtravelagency

/**
 * Properties typed Any take any non-null value, so callers must cast them before use.
 */
data class TravelDetailbean(
    val address: String,
    val areaCodePath: String,
    val areaCodePathText: String,
    val areas: List<String>,
    val categoryCodePath: Any,
    val categorys: Any,
    val className: String,
    val digest: String,
    val distance: Double,
    val distanceText: String,
    val enterprisePhone: String,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val businessScope: String,
    val objectId: String,
    val photos: Any,
    val summary: String,
    val summaryText: String,
    val thumbnail: Any,
    val travelRouteList: List<TravelRoute>,
    val weatherModel: WeatherModel
) {
    /**
     * Price and thumbnail are plain strings and are not parsed here.
     */
    data class TravelRoute(
        val name: String,
        val objectId: String,
        val price: String,
        val priceText: String,
        val thumbnail: String,
        val travelAgency: String
    )

    /**
     * All weather values, codes and temperature included, are held as text.
     */
    data class WeatherModel(
        val aqi: String,
        val sd: String,
        val temperature: String,
        val temperature_time: String,
        val weather: String,
        val weather_code: String,
        val weather_pic: String,
        val wind_direction: String,
        val wind_power: String
    )


}
