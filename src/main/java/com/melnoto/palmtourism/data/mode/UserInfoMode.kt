/*
 * isRandomPwd is a public field with hand-written getter and setter; userName and headIcon are the
 * only nullable fields, and both are mutable.
 */
package com.melnoto.palmtourism.data.mode

//登录用户信息
data class UserInfoMode(
    var userName: String?,
    var headIcon: String?,
    val userObjectId: String,
    val mobile: String,
    val token: String,
    @JvmField var isRandomPwd: Boolean
) {
    fun isRandomPwd() = isRandomPwd

    fun setRandomPwd(randomPwd: Boolean) {
        isRandomPwd = randomPwd
    }
}
