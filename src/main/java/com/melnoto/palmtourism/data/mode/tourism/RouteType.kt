/*
 * Route type that the drop-menu filter can use, with objectId as its filter id and name as its
 * filter name.
 */
package com.melnoto.palmtourism.data.mode.tourism

import module.ui.dropmenu.BaseFilterBean

data class RouteType(
    val objectId: String,
    val sort: Int,
    val name: String
) : BaseFilterBean() {
    override fun getFilterId(): String {
        return objectId
    }

    override fun getFilterName(): String {
        return name
    }
}
