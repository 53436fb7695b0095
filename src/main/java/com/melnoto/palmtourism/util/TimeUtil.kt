/*
 * Date helpers: formatData expects seconds and multiplies by 1000; getOffectDay rounds the
 * millisecond gap to whole days, so 36 hours gives 2 and a reversed pair is negative.
 */
package com.melnoto.palmtourism.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtil {
    const val dateFormatYMDofChinese = "yyyy年MM月dd日"

    /** time 为秒 */
    fun formatData(format: String, time: Long): String = SimpleDateFormat(format, Locale.getDefault()).format(Date(time * 1000))

    /** 两个毫秒时间相差的天数 */
    fun getOffectDay(time1: Long, time2: Long): Int = Math.round((time2 - time1) / 86400000.0).toInt()

    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)
}
