/*
 * Forwards an upload failure to HttpManager.fail_ with code 0, the message and no throwable.
 */
package com.melnoto.palmtourism.http

internal object YytsUploadFail : (String, String) -> Unit {
  override fun invoke(errCode: String, errMessage: String) {
    HttpManager.fail_(0, errMessage, null)
  }
}
