package com.melnoto.palmtourism.http

/**
 * Failure handler installed by PlayRouteTypeRequest; forwards all three arguments to
 * HttpManager.fail_.
 */
internal object PlayRouteTypeFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_(code, message, throwable)
    }
}
