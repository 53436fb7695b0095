/*
 * A VR entry: a thumbnail address and the address to open.
 */
package com.melnoto.palmtourism.data.mode

data class Vr(val thumbnail: String, val url: String)
