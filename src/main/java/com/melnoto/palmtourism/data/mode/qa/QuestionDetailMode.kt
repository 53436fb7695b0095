/*
 * A question's detail: title, body, date string, optional photos and its list of answers.
 */
package com.melnoto.palmtourism.data.mode.qa

import com.melnoto.palmtourism.data.mode.ImgAdMode

data class QuestionDetailMode(
    val title: String,
    val content: String,
    val createDateStr: String,
    val photos: List<ImgAdMode>?,
    val answerList: List<Answer>
)
