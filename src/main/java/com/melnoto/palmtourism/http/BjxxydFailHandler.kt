package com.melnoto.palmtourism.http

/**
 * Passes every failure argument unchanged to HttpManager.fail_.
 */
object BjxxydFailHandler : (Int, String?, Throwable?) -> Unit {
    override fun invoke(p1: Int, p2: String?, p3: Throwable?) {
        HttpManager.fail_(p1, p2, p3)
    }
}
