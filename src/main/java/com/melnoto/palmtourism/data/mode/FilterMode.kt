/*
 * Serializable filter entry for a pinyin-indexed list; the BaseIndexPinyinBean overrides supply
 * its object id and name, and categoryList and areaList nest further entries of the same type.
 */
package com.melnoto.palmtourism.data.mode

import com.melnoto.palmtourism.ui.widget.IndexBar.bean.BaseIndexPinyinBean
import java.io.Serializable

data class FilterMode(
    val code: String,
    val name: String,
    val level: Int,
    val id: Int,
    val sort: Int,
    val key: String,
    val value: String,
    var isLocation: Boolean,
    var isSelection: Boolean
) :BaseIndexPinyinBean(), Serializable {

    /**
     * Properties declared in the body are left out of the generated equals, hashCode, toString and
     * copy.
     */
    var siteCode:String = ""
    var objectId:String?=null
    var categoryList:ArrayList<FilterMode>?=null
    var parentId = 0
    var parentSiteCode:String=""
    var parentObjectId:String?=null
    var areaList:ArrayList<FilterMode>?=null

    override fun getFilterId(): String {
        // Throws NullPointerException if objectId was never assigned.
        return objectId!!
    }

    override fun getFilterName(): String {
        return name
    }

    override fun getTarget(): String {
        return name
    }
}
