/*
 * Close button handler for the failure dialog. On MainActivity it only cancels
 * ViewControl.loadingDialog, which must be non-null. On any other context it finishes the
 * activity, so the context must be an Activity.
 */
package com.melnoto.palmtourism.ui.viewcontrol

import android.app.Activity
import android.content.Context
import android.view.View

import com.melnoto.palmtourism.ui.activity.MainActivity

internal class FailDialogCloseListener(private val context: Context): View.OnClickListener{
    override fun onClick(v: View?) {
        if (context is MainActivity){
            ViewControl.loadingDialog!!.cancel()
            return
        }
        (context as Activity).finish()
    }
}
