/*
 * A reusable failure callback that forwards the code, message and throwable unchanged to
 * HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object WdplFailHandler : (Int,String?,Throwable?) -> Unit {
    override fun invoke(code: Int,msg: String?, t: Throwable?) {
        HttpManager.fail_(code, msg, t)
    }
}
