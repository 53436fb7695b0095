/*
 * One answer in a question thread: author name, text, date string and optional photos.
 */
package com.melnoto.palmtourism.data.mode.qa

import com.melnoto.palmtourism.data.mode.ImgAdMode

data class Answer(
    val from_userName: String,
    val content: String,
    val createDateStr: String,
    val photos: List<ImgAdMode>?
)
