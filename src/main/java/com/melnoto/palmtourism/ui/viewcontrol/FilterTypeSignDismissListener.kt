/*
 * Dismisses the shared popup and clears ViewControl.popWindows, so the next title tap opens a new
 * one.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View
import com.wj.ui.interfaces.RecyerViewItemListener

class FilterTypeSignDismissListener : RecyerViewItemListener {
    override fun click(view: View, position: Int) {
        ViewControl.popWindows?.dismiss()
        ViewControl.popWindows = null
    }

}
