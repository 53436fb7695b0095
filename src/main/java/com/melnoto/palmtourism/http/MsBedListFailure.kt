package com.melnoto.palmtourism.http

/**
 * Passes all three failure arguments unchanged to the shared HttpManager.fail_ handler.
 */
internal object MsBedListFailure : (Int, String?, Throwable?)->Unit {
    override fun invoke(p1: Int, p2: String?, p3: Throwable?) {
        HttpManager.fail_(p1, p2, p3)
    }
}
