/*
 * Immutable string key/value pair; data class equality compares both key and value.
 */
package com.melnoto.palmtourism.data.mode

data class ExtData(val key: String, val value: String)
