/*
 * A mark flag plus a list of GeneratedPlItem pairs.
 */
package com.melnoto.palmtourism.data.mode

data class GeneratedPlMode(val isMark: Boolean, val item: ArrayList<GeneratedPlItem>)
