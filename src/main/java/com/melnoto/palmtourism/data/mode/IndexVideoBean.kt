/*
 * Holds one video entry as parsed by Gson, each field bound to the JSON key named in its
 * annotation.
 */
package com.melnoto.palmtourism.data.mode

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and keys missing from the JSON
 * stay empty.
 */
data class IndexVideoBean(
    @SerializedName("digest")// 描述
    var digest:String = "",
    @SerializedName("link")// 资源链接
    var link:String = "",
    @SerializedName("name")// 名称
    var name:String = "",
    @SerializedName("objectId")
    var objectId:String = "",
    @SerializedName("subName")//子名称 描述
    var subName:String = "",
    @SerializedName("thumbnail")
    var thumbnail:String = ""
)
