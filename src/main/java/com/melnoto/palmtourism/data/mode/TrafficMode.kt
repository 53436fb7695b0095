/*
 * betterPersonNum and maxPersonNum are public fields with hand-written getters for Java callers.
 */
package com.melnoto.palmtourism.data.mode

//景区人流量
data class TrafficMode(@JvmField val betterPersonNum: Int, @JvmField val maxPersonNum: Int) {
    fun getBetterPersonNum() = betterPersonNum

    fun getMaxPersonNum() = maxPersonNum
}
