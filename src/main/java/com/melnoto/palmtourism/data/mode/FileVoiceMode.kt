/*
 * Immutable record of a stored file's metadata: content type, URLs, size, type and MD5/SHA-1
 * hashes.
 */
package com.melnoto.palmtourism.data.mode

data class FileVoiceMode(
  val contentType: String,
  val extension: String,
  val fullUrl: String,
  val length: Int,
  val md5: String,
  val name: String,
  val sha1: String,
  val type: Int,
  val typeName: String,
  val url: String
)
