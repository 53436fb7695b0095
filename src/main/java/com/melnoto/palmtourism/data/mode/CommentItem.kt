/*
 * One comment with author, photos and replies; its id, counts, agree flag and reply list are var,
 * so they can change after parsing.
 */
package com.melnoto.palmtourism.data.mode

data class CommentItem(
    var objectId: String,
    val ownerObjectId: String,
    val headIcon: String,
    val userName: String,
    val userObjectId: String,
    val createDateStr: String,
    val content: String,
    var agreeCount: Int,
    var isAgreeCount: Boolean,
    var readCount: Int,
    val photos: ArrayList<ImgAdMode>,
    var replyList: ArrayList<ReplayComment>,
    val replyM: ReplyM
)
