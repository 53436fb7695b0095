/*
 * A map page URL with an optional thumbnail.
 */
package com.melnoto.palmtourism.data.mode

data class GlobalTourMapUrl(val thumbnail: String?, val url: String)
