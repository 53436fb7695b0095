/*
 * Forwards WeChat-login request failures unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object HttpManagerWxLoginFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, msg: String?, t: Throwable?) {
        HttpManager.fail_(code, msg, t)
    }
}
