/*
 * Hands every failure of the Api.PAYPARMS request straight to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object PayParmsFail : ((Int, String?, Throwable?) -> Unit) {
    override fun invoke(code: Int, msg: String?, extend: Throwable?) {
        HttpManager.fail_(code, msg, extend)
    }
}
