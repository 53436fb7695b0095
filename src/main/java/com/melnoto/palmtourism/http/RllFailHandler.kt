/*
 * Forwards every failure unchanged to HttpManager.fail_ for shared handling.
 */
package com.melnoto.palmtourism.http

internal object RllFailHandler : (Int,String?,Throwable?) -> Unit{
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code,message,throwable)
    }

}
