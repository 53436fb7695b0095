/*
 * A list of questions plus a totalCount field kept apart from the list size.
 */
package com.melnoto.palmtourism.data.mode.qa

data class QuestionListMode(val questionList: ArrayList<QuestionList>, val totalCount: Int)
