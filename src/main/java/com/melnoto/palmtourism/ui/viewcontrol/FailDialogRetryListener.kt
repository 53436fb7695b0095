package com.melnoto.palmtourism.ui.viewcontrol

import android.content.Context
import android.view.View

import com.melnoto.palmtourism.ui.base.PtBaseActivity

internal class FailDialogRetryListener(private val context:Context): View.OnClickListener{
    /**
     * The context must be a PtBaseActivity, or the cast throws ClassCastException.
     */
    override fun onClick(v: View?) {
        (context as PtBaseActivity).resh()
        context.timer()
        // Any current loading dialog is cancelled before a new one is requested.
        ViewControl.loadingDialog?.cancel()
        ViewControl.loadingDialog(context)
    }
}
