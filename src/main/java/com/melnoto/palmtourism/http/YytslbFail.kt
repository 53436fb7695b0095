/*
 * Request failure callback that passes code, message and throwable unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

internal object YytslbFail : (Int, String?, Throwable?) -> Unit {
  override fun invoke(errCode: Int, errMessage: String?, data: Throwable?) {
    HttpManager.fail_(errCode, errMessage, data)
  }
}
