/*
 * Name and thumbnail, used in FoodsMode's recommendList.
 */
package com.melnoto.palmtourism.data.mode

data class Recommend(val name: String, val thumbnail: String)
