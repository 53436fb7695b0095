/*
 * A reusable fail handler that forwards code, message and throwable to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object HttpManagerXxtxFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, t: Throwable?) {
        HttpManager.fail_(code, msg, t)
    }
}
