/*
 * Function object that forwards every failure callback unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

object CheckCodeFail : (Int, String?, Throwable?) -> Unit {
    override fun invoke(code: Int, message: String?, throwable: Throwable?) = HttpManager.fail_(code, message, throwable)
}
