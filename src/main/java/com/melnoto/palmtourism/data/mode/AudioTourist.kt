/*
 * A list of Audio entries and a cover, neither of them nullable.
 */
package com.melnoto.palmtourism.data.mode

data class AudioTourist(val audio: ArrayList<Audio>, val cover: ImgAdMode)
