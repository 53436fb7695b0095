/*
 * Pairs an object id with a name; the picker shows only the name as each option's text.
 */
package com.melnoto.palmtourism.data.mode.complaint

import com.contrarywind.interfaces.IPickerViewData

data class ComplaintObjectMode(
    var objectId: String,
    var name: String
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return this.name
    }
}
