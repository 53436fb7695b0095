/*
 * Holds a map address and its thumbnail address as plain strings.
 */
package com.melnoto.palmtourism.data.mode.map

data class ScenicMapMode(val url:String,val thumbnail:String)
