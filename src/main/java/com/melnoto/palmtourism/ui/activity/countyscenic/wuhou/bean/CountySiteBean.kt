/*
 * Holds one county site's JSON payload, which Gson maps through the SerializedName keys, with the
 * site's weather nested as a WeatherInfo object read from the capitalised "WeatherInfo" key.
 */
package com.melnoto.palmtourism.ui.activity.countyscenic.wuhou.bean

import com.google.gson.annotations.SerializedName

/**
 * Each property takes its JSON key from its annotation, so renaming a Kotlin property leaves
 * parsing unchanged, but editing a key string changes which field is read.
 */
data class CountySiteBean(
    @SerializedName("areaCode")  val areaCode: String,
    @SerializedName("describe")  val describe: String,
    @SerializedName("describeThumbnail")  val describeThumbnail: String,
    @SerializedName("name")  val name: String,
    @SerializedName("objectId")  val objectId: String,
    @SerializedName("siteCode")  val siteCode: String,
    @SerializedName("summary") val summary: String,
    @SerializedName("thumbnail")  val thumbnail: String,
    @SerializedName("videoCoverUrl")  val videoCoverUrl: String,
    @SerializedName("videoURL")  val videoURL: String,
    @SerializedName("WeatherInfo")  val weatherInfo: WeatherInfo
) {
    /**
     * Every value, temperature included, is a String, so numeric use needs parsing first;
     * snake_case keys such as weather_code map to camelCase properties.
     */
    data class WeatherInfo(
        @SerializedName("aqi")  val aqi: String,
        @SerializedName("sd")    val sd: String,
        @SerializedName("temperature")  val temperature: String,
        @SerializedName("temperature_time")  val temperatureTime: String,
        @SerializedName("weather")  val weather: String,
        @SerializedName("weather_code")  val weatherCode: String,
        @SerializedName("weather_pic")  val weatherPic: String,
        @SerializedName("wind_direction")  val windDirection: String,
        @SerializedName("wind_power")  val windPower: String
    )
}
