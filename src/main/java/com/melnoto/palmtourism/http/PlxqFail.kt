package com.melnoto.palmtourism.http

/**
 * Passes a failed request's code, message and throwable unchanged to HttpManager.fail_.
 */
internal object PlxqFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
