/*
 * Category record whose objectId and name are public fields with hand-written bean getters for
 * Java callers.
 */
package com.melnoto.palmtourism.data.mode

//视频/推荐/文化分类
data class PlayerPushType(
    @JvmField val objectId: String,
    @JvmField val name: String,
    val type: Int,
    val description: String,
    val value: Int
) {
    fun getObjectId() = objectId

    fun getName() = name
}
