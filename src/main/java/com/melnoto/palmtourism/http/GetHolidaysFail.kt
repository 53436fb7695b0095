/*
 * Forwards request failures, with code, message and throwable, to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

/**
 * 请求失败回调
 */
internal object GetHolidaysFail : (Int,String?,Throwable?)->Unit{
    override fun invoke(code:Int,msg:String?,t:Throwable?){
        HttpManager.fail_(code,msg,t)
    }
}
