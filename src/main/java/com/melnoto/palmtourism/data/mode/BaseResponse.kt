/*
 * Generic envelope with a mutable code and message, and typed data that may be null.
 */
package com.melnoto.palmtourism.data.mode

data class BaseResponse<T>(var code: Int, var message: String, val data: T?)
