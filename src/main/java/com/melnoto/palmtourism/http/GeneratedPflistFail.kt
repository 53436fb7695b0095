package com.melnoto.palmtourism.http

/**
 * Every failure is forwarded unchanged to HttpManager.fail_.
 */
public object GeneratedPflistFail:(Int,String?,Throwable?)->Unit {
   override fun invoke(p1: Int, p2: String?, p3: Throwable?) {
      HttpManager.fail_(p1, p2, p3)
   }

}
