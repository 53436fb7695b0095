/*
 * Id-and-name pair listed inside GeneratedPlMode.
 */
package com.melnoto.palmtourism.data.mode

data class GeneratedPlItem(val objectId: String, val name: String)
