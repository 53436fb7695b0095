/*
 * Singleton failure callback that forwards code, message and throwable to HttpManager's fail_.
 */
package com.melnoto.palmtourism.http

internal object MoreTypeFailCallback : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.run {
            fail_(code, message, throwable)
        }
    }
}
