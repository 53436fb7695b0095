/*
 * One question in a list, with answer count, date and one optional default answer.
 */
package com.melnoto.palmtourism.data.mode.qa

data class QuestionList(
    val objectId: String,
    val title: String,
    val answerCount: Int,
    val createDateStr: String,
    @JvmField val defaultAnswer: Answer?
) {
    fun getDefaultAnswer() = defaultAnswer
}
