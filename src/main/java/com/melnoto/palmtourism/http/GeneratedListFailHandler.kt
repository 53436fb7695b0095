/*
 * Passes each list request failure straight to HttpManager.fail_ with its arguments unchanged.
 */
package com.melnoto.palmtourism.http

object GeneratedListFailHandler : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
