/*
 * Each Record pairs an audio URL and its audio length with a reply tip.
 */
package com.melnoto.palmtourism.data.mode

//语音投诉记录
data class TsyyMode(val historyRecord: List<TsyyMode.Record>) {
    data class Record(val audioUrl: String, val audio: Audio, val createDateText: String, val replyTip: String)

    data class Audio(val timeLength: Long)
}
