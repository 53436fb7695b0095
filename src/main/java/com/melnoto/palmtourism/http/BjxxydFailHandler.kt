/*
 * Passes every failed request's code, message and throwable straight to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object BjxxydFailHandler : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
