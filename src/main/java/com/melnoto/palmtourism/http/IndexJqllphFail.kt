/*
 * Passes the failure code, message and cause straight to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object IndexJqllphFail : (Int, String?, Throwable?) -> Unit {

    override fun invoke(code: Int, message: String?, cause: Throwable?) {
        HttpManager.fail_(code, message, cause)
    }
}
