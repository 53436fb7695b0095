package com.melnoto.palmtourism.http

internal object GetTravelGuideFail : (Int, String?, Throwable?) -> Unit {
    /**
     * Passes every failure unchanged to HttpManager.fail_.
     */
    override fun invoke(p1: Int, p2: String?, p3: Throwable?) {
        HttpManager.fail_(p1,p2,p3)
    }
}
