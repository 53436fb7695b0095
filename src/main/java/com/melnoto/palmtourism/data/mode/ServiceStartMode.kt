/*
 * Each Comment links one template config id to its score.
 */
package com.melnoto.palmtourism.data.mode

//我的评分
data class ServiceStartMode(val comments: List<ServiceStartMode.Comment>) {
    data class Comment(val templateConfigObjectId: String, val score: Int)
}
