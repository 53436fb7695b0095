/*
 * Item listener that closes the shared popup, if one is set, and clears ViewControl.popWindows,
 * whichever item was tapped.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View

import com.wj.ui.interfaces.RecyerViewItemListener

class FilterAreaDismissListener : RecyerViewItemListener {
    override fun click(view: View, position: Int) {
        ViewControl.popWindows?.dismiss()
        ViewControl.popWindows = null
    }
}
