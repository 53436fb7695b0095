/*
 * Passes every failure of the order info request straight to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object OrderInfoFailHandler : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, e: Throwable?) {
        HttpManager.fail_(code, msg, e)
    }

}
