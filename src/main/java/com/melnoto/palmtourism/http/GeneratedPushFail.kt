/*
 * Hands every failure's code, message and throwable to HttpManager.fail_ unchanged.
 */
package com.melnoto.palmtourism.http

public object GeneratedPushFail:(Int,String?,Throwable?)->Unit {
   override fun invoke(code: Int, message: String?, throwable: Throwable?) {
      HttpManager.fail_(code, message, throwable)
   }

}
