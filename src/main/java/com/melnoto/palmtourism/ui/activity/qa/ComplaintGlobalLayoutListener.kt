/*
 * Keeps the complaint name field right-aligned while it fits on one line and left-aligned once it
 * wraps, re-checking on each global layout pass of the view tree it is registered on.
 */
package com.melnoto.palmtourism.ui.activity.qa

import android.view.Gravity
import android.view.ViewTreeObserver
import android.widget.EditText
import com.melnoto.palmtourism.R

class ComplaintGlobalLayoutListener(private val binder: ComplaintBinder) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Left-align the name once it wraps onto several lines
        if (binder.activity.findViewById<EditText>(R.id.etName).lineCount > 1) {
            binder.activity.findViewById<EditText>(R.id.etName).gravity = Gravity.LEFT
        } else {
            binder.activity.findViewById<EditText>(R.id.etName).gravity = Gravity.RIGHT
        }
    }
}
