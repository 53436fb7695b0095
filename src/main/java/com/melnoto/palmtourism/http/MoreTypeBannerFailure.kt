/*
 * Forwards banner request transport failures unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object MoreTypeBannerFailure : (Int, String?, Throwable?)->Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) {
        HttpManager.fail_( code, message, throwable)
    }
}
