/*
 * Wraps a list of CulturalInnovationItem, and the list itself is nullable.
 */
package com.melnoto.palmtourism.data.mode

data class CulturalInnovationMode(val items: ArrayList<CulturalInnovationItem>?)
