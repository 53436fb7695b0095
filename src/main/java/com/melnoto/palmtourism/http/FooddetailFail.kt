/*
 * Forwards each failure's code, message and throwable unchanged to HttpManager.fail_.
 */
package com.melnoto.palmtourism.http

val FooddetailFail: (Int, String?, Throwable?) -> Unit = {code, message, throwable ->
    HttpManager.fail_(code, message, throwable)
}
