/*
 * Comment total plus one page of comments, with page index, page count, size and total count.
 */
package com.melnoto.palmtourism.data.mode

data class CommentMode(val commentCount: Int, val commentList: CommentMode.CommentList) {
    data class CommentList(
        val items: ArrayList<CommentItem>,
        val count: Int,
        val page: Int,
        val pageCount: Int,
        val size: Int,
        val totalCount: Int
    )
}
