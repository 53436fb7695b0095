/*
 * A question from my own list, with answer count, date, optional photos and an optional list of
 * default answers.
 */
package com.melnoto.palmtourism.data.mode.qa

import com.melnoto.palmtourism.data.mode.ImgAdMode

//我的提问
data class MyQuestionMode(
    val objectId: String,
    val title: String,
    val answerCount: Int,
    val createDateStr: String,
    val photos: ArrayList<ImgAdMode>?,
    @JvmField val defaultAnswer: List<Answer>?
) {
    fun getDefaultAnswer() = defaultAnswer
}
