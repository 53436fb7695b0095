package com.melnoto.palmtourism.data.mode

/**
 * Envelope of every server answer; data stays untyped and is re-parsed by the caller.
 */
data class BaseMode(val code: Int, val message: String, val data: Any?)
