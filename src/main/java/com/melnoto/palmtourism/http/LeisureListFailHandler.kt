/*
 * Failure callback for list requests; passes code, message and throwable straight to
 * HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object LeisureListFailHandler :Function3<Int,String?,Throwable?,Unit>{
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code,message,throwable)

    }


}
