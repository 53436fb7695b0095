/*
 * Holds a list of scenic-spot entries plus a push time string; each entry carries crowd counts,
 * display fields and optional weather, and reports its mItemType as its multi-item view type.
 */
package com.melnoto.palmtourism.data.mode.index.scenic

import com.chad.library.adapter.base.entity.MultiItemEntity

class IndexScenicPersonBean(
    val list: List<Data>,
    val pushtime: String
) {

    /**
     * Gson reads level from the JSON key "Level"; weather is nullable, so callers must handle
     * entries without it.
     */
    data class Data(
        @com.google.gson.annotations.SerializedName("Level") val level: String,
        val areaCodePath: String,
        val betterPersonNum: Int,
        val color: String,
        val count: Int,
        val countPre: Double,
        val maxPersonNum: Int,
        val name: String,
        val objectId: String,
        val openName: String,
        val state: String,
        val thumbnail: String,
        val weather: Weather?,
        var mItemType: Int = 1
    ) : MultiItemEntity {

        /**
         * Returns the mutable mItemType, so setting it to 2 changes the entry's reported view
         * type.
         */
        override fun getItemType(): Int = mItemType

        data class Weather(
            val air_press: String,
            val aqi: String,
            val aqiStr: String,
            val city: String,
            val day_temperature: String,
            val day_temperatureStr: String,
            val day_wind_power: String,
            val lunar: String,
            val sd: String,
            val temperature: String,
            val time: String,
            val weather: String,
            val weather_pic: String,
            val week: String,
            val wind_direction: String,
            val wind_direction_power: String,
            val ziwaixian: String
        )
    }

    companion object{
        /**
         * mItemType defaults to 1, which matches TYPE_SCENIC_PERSON.
         */
        val TYPE_SCENIC_PERSON = 1
        val TYPE_SCENIC_MORE = 2
    }
}
