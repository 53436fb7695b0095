/*
 * Passes failures of the home video request to HttpManager.fail_ unchanged.
 */
package com.melnoto.palmtourism.http

object HomeVideoFail:(Int,String?,Throwable?) -> Unit{

    override fun invoke(code: Int,message: String?,throwable: Throwable?) {
        HttpManager.fail_(code,message, throwable)
    }
}
