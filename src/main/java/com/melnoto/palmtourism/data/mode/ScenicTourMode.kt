/*
 * Wraps a list of ScenicTourData entries.
 */
package com.melnoto.palmtourism.data.mode

data class ScenicTourMode(val items: List<ScenicTourData>)
