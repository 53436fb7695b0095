/*
 * Failure callback object that passes code, message and throwable unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object ArealistFailHandler :(Int, String?, Throwable?) -> Unit{
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code,message,throwable)
    }
}
