/*
 * Supplies a drop-down filter entry with the fixed id "ID" and the fixed label "排序".
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.bean

import module.ui.dropmenu.BaseFilterBean

class TravelAgencySortBean:BaseFilterBean() {
    override fun getFilterId(): String {
        return "ID"
    }

    override fun getFilterName(): String {
        return "排序"
    }

}
