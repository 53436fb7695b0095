/*
 * Sends each failure of the payment-info request unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object OrderPayFail : ((Int, String?, Throwable?) -> Unit) {
    override fun invoke(code: Int, msg: String?, extend: Throwable?) {
        HttpManager.fail_(code, msg, extend)
    }
}
