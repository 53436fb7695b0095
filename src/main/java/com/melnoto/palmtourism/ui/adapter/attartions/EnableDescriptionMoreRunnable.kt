package com.melnoto.palmtourism.ui.adapter.attartions

import android.widget.ImageView
import com.melnoto.palmtourism.R

// EnableDescriptionMoreRunnable is a Runnable that re-enables the description "more" button
// in the item view.
internal class EnableDescriptionMoreRunnable(private val outer: ShowSummaryDialogListener) :
    Runnable {
    /**
     * Runs 500 ms after ShowSummaryDialogListener disables the button, ending its double-tap
     * guard.
     */
    override fun run() {
        // Enable the "more" button
        outer.holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).isEnabled = true
    }
}
