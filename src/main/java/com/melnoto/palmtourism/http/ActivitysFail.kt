/*
 * Failure callback that passes code, message and throwable directly to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object ActivitysFail:((Int, String?, Throwable?) -> Unit){
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }

}
