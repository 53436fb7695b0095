/*
 * Forwards failures of the paged attraction list unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

/**
 * 推荐景点
 */
object AttractionPushlistFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
