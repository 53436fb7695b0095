/*
 * Passes failures of the hotel detail request to HttpManager.fail_ unchanged.
 */
package com.melnoto.palmtourism.http

object HotelDetailFail:(Int,String?,Throwable?) -> Unit{

    override fun invoke(code: Int,message: String?,throwable: Throwable?) {
        HttpManager.fail_(code,message, throwable)
    }
}
