/*
 * Forwards nearby-list failures (code, message, throwable) unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

//附近民宿列表
object NearHomeHotelListFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
