/*
 * Read-only reply record with an id, text and photo.
 */
package com.melnoto.palmtourism.data.mode

data class ReplyM(
    val objectId:String,
    val content:String,
    val photo:String,
)
