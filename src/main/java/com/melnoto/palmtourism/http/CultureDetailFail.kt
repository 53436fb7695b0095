/*
 * Hands each failure of the culture detail request straight to HttpManager.fail_ with all three
 * arguments unchanged.
 */
package com.melnoto.palmtourism.http

object CultureDetailFail:(Int,String?,Throwable?)->Unit{
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
