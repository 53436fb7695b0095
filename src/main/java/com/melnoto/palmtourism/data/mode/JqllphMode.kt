/*
 * Holds one page of JqllpItem rows together with the paging counters returned alongside it.
 */
package com.melnoto.palmtourism.data.mode

data class JqllphMode(
    val count: Int,
    val items: List<JqllpItem>,
    val outMax: Boolean,
    val page: Int,
    val pageCount: Int,
    val paging: Boolean,
    val size: Int,
    val totalCount: Int
)
