/*
 * Failure callback for culture activity requests, forwarding code, message and throwable to
 * HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

/**
 * 文旅活动
 */
internal object CultureActivitysFailHandler : Function3<Int, String?, Throwable?, Unit> {

    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }

}
