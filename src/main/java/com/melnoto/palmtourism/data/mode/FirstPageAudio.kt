/*
 * Immutable record holding an item's icon URL, key, link, name and object id.
 */
package com.melnoto.palmtourism.data.mode

data class FirstPageAudio(
  val icon_url: String,
  val key: String,
  val link: String,
  val name: String,
  val objectId: String
)
