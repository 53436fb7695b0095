/*
 * Forwards each video-list request failure, with its error number, message and throwable,
 * unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object VideoListFail : (Int, String?, Throwable?) -> Unit{
    override fun invoke(errorNo: Int, strMsg: String?, tr: Throwable?){
        HttpManager.fail_(errorNo, strMsg, tr)
    }
}
