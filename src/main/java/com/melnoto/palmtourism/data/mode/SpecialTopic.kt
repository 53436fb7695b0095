/*
 * Topic with an icon and link, whose children are SpecialTopic too.
 */
package com.melnoto.palmtourism.data.mode

data class SpecialTopic(
    val name: String,
    val icon: String,
    val link: String,
    val subSpecialTopic: List<SpecialTopic>
)
