/*
 * Message row with a mutable read flag; title and content are fields with explicit bean getters.
 */
package com.melnoto.palmtourism.data.mode

data class PushLisData(
    val objectId: String,
    var isRead: Boolean,
    val type: Int,
    val link: String,
    @JvmField val title: String,
    @JvmField val content: String
) {
    fun getTitle() = title

    fun getContent() = content
}
