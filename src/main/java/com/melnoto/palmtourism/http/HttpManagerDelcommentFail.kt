/*
 * Forwards every failure callback unchanged to HttpManager.fail_, adding no handling of its own.
 */
package com.melnoto.palmtourism.http

object HttpManagerDelcommentFail : (Int, String?, Throwable?) -> Unit {

    override fun invoke(code: Int, msg: String?, throwable: Throwable?) = HttpManager.fail_(code, msg, throwable)
}
