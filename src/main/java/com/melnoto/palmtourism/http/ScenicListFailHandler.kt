/*
 * Passes scenic-list request failures straight to HttpManager.fail_ with the same code, message
 * and throwable.
 */
package com.melnoto.palmtourism.http

/**
 * Description: 景点列表
 */
object ScenicListFailHandler: Function3<Int, String?, Throwable?, Unit> {
    override fun invoke(code: Int, s: String?, throwable: Throwable?) {
        HttpManager.fail_(code,s,throwable)
    }
}
