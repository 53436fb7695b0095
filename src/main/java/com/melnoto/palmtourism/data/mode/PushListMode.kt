/*
 * A mutable message count plus a nullable list of PushLisData rows.
 */
package com.melnoto.palmtourism.data.mode

data class PushListMode(var count: Int, val list: List<PushLisData>?)
