/*
 * A list of GeneratedFilterItem groups and a total count.
 */
package com.melnoto.palmtourism.data.mode

data class GeneratedFilterMode(val items: List<GeneratedFilterItem>, val totalCount: Int)
