/*
 * Forwards each failure of this request unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object ZxtsxqFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
