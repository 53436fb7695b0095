/*
 * Failure callback for the order request, forwarding code, message and throwable unchanged to
 * HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

/**
 * 创建订单
 */
internal object CreatOrderFailHandler : Function3<Int, String?, Throwable?, Unit> {

    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
