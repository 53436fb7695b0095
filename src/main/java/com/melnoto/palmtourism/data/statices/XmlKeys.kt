/*
 * Declares the preference key strings; Statices stores JSON text under USERINFO and AREA through
 * WjSharedPreferences.
 */
package com.melnoto.palmtourism.data.statices

object XmlKeys {
    val ACCESS_KEY = "access_key"
    /** 个人信息 用户存储本地   */
    val USERINFO = "userinfo"
    /**  地址信息 用户存储本地   */
    val AREA = "area"

    val HISTORY_LIST = "history_list"

    val SL = "sl"

    val MESSAGE = "message"
    val SERVER = "serverurl"
    val ISFRIST = "isfrist"
    val ADRESS = "adress"

    val HOME_DATA = "home_data"


    val HOME_VIDEO = "home_video"

    val HOME_NEWS = "home_news"
}
