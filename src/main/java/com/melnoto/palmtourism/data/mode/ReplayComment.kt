/*
 * Holds one reply under a main comment, pairing the replying user with the replied-to user.
 */
package com.melnoto.palmtourism.data.mode

/**
 * Every field is a read-only, non-null String, so all of them must be supplied when it is built.
 */
data class ReplayComment(
    val objectId: String,
    val from_userObjectId: String, //发表该评论的用户
    val ownerObjectId: String, //此评论的所有者
    val commentObjectId: String,//father主评论id
    val from_userName: String, //发表该评论的用户名字
    val from_userHeadIcon: String,//发表该评论的用户头像
    val to_userObjectId: String, //被回复的用户objectId
    val to_userName: String,//被回复的用户名字
    val to_userHeadIcon: String, //被回复的用户头像
    val content: String,
    val createDate: String,//时间戳
    val createDateStr: String,//xxxx年xx月xx日
)
