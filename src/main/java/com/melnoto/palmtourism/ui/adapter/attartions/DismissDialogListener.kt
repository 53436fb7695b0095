package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.View
import com.abase.view.weight.MyDialog

// DismissDialogListener is used by ShowSummaryDialogListener.
// It listens for click events on the close button in the Summary Dialog.
// When clicked, it dismisses the dialog.
internal class DismissDialogListener(private val dialog: MyDialog) :
    View.OnClickListener {

    /**
     * It keeps the dialog it was built with, so each dialog needs its own instance.
     */
    override fun onClick(v: View) {
        // Dismiss the provided dialog
        dialog.dismiss()
    }
}
