/*
 * Key and value text, with the value also given as an integer.
 */
package com.melnoto.palmtourism.data.mode

data class Level(val key: String, val value: String, val valueInt: Int)
