/*
 * Failure handler that delegates to HttpManager.fail_ and returns Unit explicitly.
 */
package com.melnoto.palmtourism.http

val ForgetPasswordFail = { code: Int, msg: String?, e: Throwable? ->
    HttpManager.fail_(code, msg, e)
    Unit
}
