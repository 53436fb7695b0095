/*
 * Trip record that points to a source object through fromObjectId and fromObjectType.
 */
package com.melnoto.palmtourism.data.mode

/**
 * browseCount and commentCount are var, so they can be updated in place.
 */
data class FamilyTrip(val objectId: String, val fromObjectId: String, val fromObjectType: String, val name: String, val thumbnail: String, var browseCount: Int, var commentCount: Int)
