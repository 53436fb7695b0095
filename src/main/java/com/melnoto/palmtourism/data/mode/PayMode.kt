/*
 * An app pay request string and its merOrderId.
 */
package com.melnoto.palmtourism.data.mode

data class PayMode(val appPayRequest: String, val merOrderId: String)
