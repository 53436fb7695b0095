/*
 * Sends failed HTTP calls, with their code, message and throwable, straight to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object PushtypelistFailHandler : (Int, String?, Throwable?) -> Unit {
    override fun invoke(i: Int, s: String?, throwable: Throwable?) {
        HttpManager.fail_(i, s, throwable)
    }
}
