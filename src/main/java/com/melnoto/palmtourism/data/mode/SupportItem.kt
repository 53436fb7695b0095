/*
 * Service item with id, name, value and icon URL.
 */
package com.melnoto.palmtourism.data.mode

data class SupportItem(val objectId: String, val name: String, val value: String, val icon_url: String)
