/*
 * Passes the failure code, message and throwable of HttpManagerGetHolidays unchanged to
 * HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object HttpManagerGetHolidaysFail:(Int,String?,Throwable?)->Unit{
    override fun invoke(code: Int, message: String?, mThrowable: Throwable?) {
        HttpManager.fail_(code,message,mThrowable)
    }

}
