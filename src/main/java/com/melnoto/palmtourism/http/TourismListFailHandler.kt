/*
 * Forwards the route line request's failure code, message and throwable unchanged to
 * HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object TourismListFailHandler: (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, throwable: Throwable?) {
        HttpManager.fail_(code, msg, throwable)
    }

}
