/*
 * A display name paired with a web page URL.
 */
package com.melnoto.palmtourism.data.mode

data class H5Url(val name: String, val url: String)
