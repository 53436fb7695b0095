/*
 * Passes a failed request's code, message and throwable on to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object NetRedListFail : ((Int, String?, Throwable?) -> Unit) {
    override fun invoke(code: Int, message: String?, obj: Throwable?) {
        HttpManager.fail_(code, message, obj)
    }
}
