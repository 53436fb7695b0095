/*
 * Forwards a request failure's code, message and throwable unchanged to HttpManager.fail_,
 * wherever a three-argument failure callback is expected.
 */
package com.melnoto.palmtourism.http

object ChengDuCallFailHandler : ((Int , String? , Throwable?)->Unit) {
    override fun invoke(code:Int , message:String? , throwable:Throwable?) {
        HttpManager.fail_(code, message, throwable)

    }
}
