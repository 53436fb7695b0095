/*
 * Stateless helpers: placing a phone call with runtime-permission handling, checking whether a
 * package is installed, formatting durations, dates and weekday names, estimating a list's scroll
 * offset, matching a CJK character, picking a link from ExtData pairs and wrapping markup in a
 * minimal HTML page. The functions share no state and can be called in any order.
 */
package com.melnoto.palmtourism.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.annotation.RequiresPermission
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnoto.palmtourism.data.mode.ExtData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

object PalmtourismUtils {
    @RequiresPermission(Manifest.permission.CALL_PHONE)
    fun callPhone(context: Activity, phoneNum: String) {
        // Runtime permissions exist only from API 23. Below that, CALL_PHONE is granted at
        // install, so the call starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限
            if (context.checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                // The number is appended to the tel: scheme without encoding.
                val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum))
                context.startActivity(intent)
            } else {
                //请求权限
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf<String>(Manifest.permission.CALL_PHONE),
                    10001
                )
            }
        } else {
            val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum))
            context.startActivity(intent)
        }
    }

    /**
     *  检测手机是否安装应用
     * @param context
     * @param packageName
     * @return
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        // Collects the package name of every installed package reported by the package manager,
        // then looks for an exact match.
        val packageManager: PackageManager = context.packageManager

        //获取手机系统的所有已经安装的应用
        val packageInfos: List<PackageInfo> =
            packageManager.getInstalledPackages(0) ?: return false
        val packageNames: MutableList<String> =
            ArrayList()

        //循环遍历拿到应用程序包名结合
        for (i in packageInfos.indices) {
            val packName: String = packageInfos[i].packageName
            packageNames.add(packName)
        }
        //判断是否包含
        return packageNames.contains(packageName)
    }

    fun toTime(time: Long): String {
        // Formats the millis as a duration in minutes and seconds; 3,725,000 ms gives "62:05".
        return String.format("%02d:%02d", time / 1000 / 60, time / 1000 % 60)
    }

    /**
     * Vertical scroll offset, assuming all items are as tall as the first visible one.
     */
    fun getScollYDistance(linearLayoutManager: LinearLayoutManager): Int {
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView: View =
            linearLayoutManager.findViewByPosition(position) ?: return 0
        val itemHeight: Int = firstVisiableChildView.height
        // Example: first visible position 3, item height 200 and top -50 give 3*200 + 50 = 650
        // pixels.
        return position * itemHeight - firstVisiableChildView.top
    }

    /**
     * Whether the whole string is a single CJK ideograph.
     */
    fun vd(str: String): Boolean {
        val p = Pattern.compile("[\u4e00-\u9fa5]")
        val m = p.matcher(str)
        // matches() requires the whole input to match, so two characters such as "中国" or an empty
        // string return false.
        return m.matches()
    }

    /**
     * Returns the value of the first pair whose key is "link", or an empty string when none
     * exists.
     */
    fun getLink(data: List<ExtData>): String {
        for (index in data)
            if (index.key == "link") return index.value
        return ""
    }

    /**
     * Inserts str into the head, after the charset and viewport meta tags, and leaves the body
     * empty, so str must be head content such as style or script.
     */
    fun appendH5(str: String): String {
        var html: String = "<html>\n" +
                "\n" +
                "\t<head>\n" +
                "\t\t<meta charset=\"utf-8\">\n" +
                "\t\t<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no,viewport-fit=cover\" />\n " +
                str +
                " </head>\n" +
                "\n" +
                "\t<body>\n" +
                "</body>\n" +
                "\n" +
                "</html>"
        return html
    }

    fun formatDate(format:String,date: Date):String{
        // Builds a new formatter on each call, using the default locale. An invalid pattern throws
        // IllegalArgumentException.
        val formatter = SimpleDateFormat(format)
        return formatter.format(date)
    }

    fun getWeek(calendar: Calendar): String {
        var week_name = ""
        // Calendar.DAY_OF_WEEK counts from 1 for Sunday through 7 for Saturday, which gives the
        // Chinese weekday name for each value.
        when(calendar.get(Calendar.DAY_OF_WEEK)){
            1 -> week_name = "星期日"
            2 -> week_name = "星期一"
            3 -> week_name = "星期二"
            4 -> week_name = "星期三"
            5 -> week_name = "星期四"
            6 -> week_name = "星期五"
            7 -> week_name = "星期六"
        }
        return week_name
    }
}
