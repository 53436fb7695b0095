/*
 * Opens the photo viewer for a complaint's images when a grid item is tapped, starting at the
 * tapped position.
 */
package com.melnoto.palmtourism.ui.activity.qa

import android.view.View
import com.melnoto.palmtourism.data.mode.ImgAdMode
import com.melnoto.palmtourism.data.mode.TslbMode
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.interfaces.RecyerViewItemListener

class ComplaintImageClickListener(private val binder: ComplaintBinder, private val mode: TslbMode) : RecyerViewItemListener {
    override fun click(view: View, position: Int) {
        // The record's file list must be an ArrayList at click time, or the cast fails.
        val listImg = mode.file as ArrayList<ImgAdMode>
        ViewControl.photoViewr(binder.activity.activity, listImg, position)
    }
}
