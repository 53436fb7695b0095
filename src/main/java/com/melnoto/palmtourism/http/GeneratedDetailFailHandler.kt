/*
 * Forwards every detail request failure unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object GeneratedDetailFailHandler : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
