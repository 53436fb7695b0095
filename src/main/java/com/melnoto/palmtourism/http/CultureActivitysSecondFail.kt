/*
 * Forwards every network failure, with its code, message and cause, unchanged to
 * HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object CultureActivitysSecondFail:(Int,String?,Throwable?)->Unit{
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
