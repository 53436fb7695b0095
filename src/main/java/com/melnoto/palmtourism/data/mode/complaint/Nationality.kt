/*
 * Holds a nationality's id, key and name; the picker displays only the name as option text.
 */
package com.melnoto.palmtourism.data.mode.complaint

import com.contrarywind.interfaces.IPickerViewData

data class Nationality(
    val id: Int,
    val key: String,
    val name: String
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return this.name
    }
}
