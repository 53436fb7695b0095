/*
 * Forwards a failed request's code, message and throwable unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http


/**
 * Description:  经典路线
 */
object RouteTypeFailHandler:Function3<Int,String?,Throwable?,Unit>{
    override fun invoke(code: Int, s: String?, throwable: Throwable?) {
        HttpManager.fail_(code,s,throwable)
    }

}
