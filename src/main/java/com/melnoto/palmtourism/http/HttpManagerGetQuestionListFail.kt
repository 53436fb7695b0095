/*
 * Forwards a request failure's code, message and throwable unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object HttpManagerGetQuestionListFail:(Int,String?,Throwable?)->Unit{
    override fun invoke(code: Int, message: String?, mThrowable: Throwable?) {
        HttpManager.fail_(code,message,mThrowable)
    }

}
