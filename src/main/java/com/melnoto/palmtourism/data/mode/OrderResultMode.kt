/*
 * Error code and status, both held as strings.
 */
package com.melnoto.palmtourism.data.mode

data class OrderResultMode(val errCode: String, val status: String)
