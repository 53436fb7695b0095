/*
 * Forwards detail-request failures (code, message, throwable) unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

//民宿详情
object MsDetailFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
