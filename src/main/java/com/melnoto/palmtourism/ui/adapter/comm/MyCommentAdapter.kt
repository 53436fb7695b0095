package com.melnoto.palmtourism.ui.adapter.comm

/**
 * The user's own comments, shown like the comment list; [finsh] marks the last page.
 */
class MyCommentAdapter : CommentListAdapter() {
    var finsh: Boolean
        get() = isFinsh
        @JvmName("setFinshFlag") set(value) {
            isFinsh = value
        }
}
