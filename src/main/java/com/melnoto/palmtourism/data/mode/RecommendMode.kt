/*
 * In-season routes and in-season scenic spots, held as two lists.
 */
package com.melnoto.palmtourism.data.mode

data class RecommendMode(val inSeasonRoute: ArrayList<InSeasonRoute>, val inSeasonScenic: ArrayList<InSeasonScenic>)
