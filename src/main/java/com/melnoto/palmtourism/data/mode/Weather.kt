/*
 * Weather reuses the weather model nested in TravelDetailbean under a shorter name.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.data.mode.findtravelagency.TravelDetailbean

typealias Weather = TravelDetailbean.WeatherModel
