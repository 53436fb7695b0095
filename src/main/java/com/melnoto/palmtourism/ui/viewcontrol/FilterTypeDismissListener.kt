/*
 * Dismisses the shared popup window when an item in the popup's list is tapped.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View
import com.wj.ui.interfaces.RecyerViewItemListener

class FilterTypeDismissListener : RecyerViewItemListener {
    override fun click(view: View, position: Int) {
        ViewControl.popWindows?.dismiss()
    }

}
