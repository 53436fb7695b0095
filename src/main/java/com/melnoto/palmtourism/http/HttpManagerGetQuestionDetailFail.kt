/*
 * Passes the failure code, message and throwable of HttpManagerGetQuestionDetail unchanged to
 * HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object HttpManagerGetQuestionDetailFail:(Int, String?, Throwable?)->Unit{
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code,message,throwable)
    }
}
