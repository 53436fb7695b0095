/*
 * Dismisses the popup held in ViewControl.popWindows and clears that shared reference; the !!
 * makes it throw if no popup is stored.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.view.View

internal object DropPopwindowClickListener : View.OnClickListener {


    override fun onClick(v: View?) {
        ViewControl.popWindows!!.dismiss()
        ViewControl.popWindows = null
    }

}
