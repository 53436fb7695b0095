/*
 * Immutable string key/value pair with the same shape as ExtData, but a separate type.
 */
package com.melnoto.palmtourism.data.mode

data class ExtraData(val key: String, val value: String)
