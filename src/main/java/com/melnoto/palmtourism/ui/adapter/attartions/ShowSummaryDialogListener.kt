package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.R
import com.melnoto.palmtourism.data.mode.AttractionsDetailMode
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.zzhoujay.richtext.RichText

/**
 * ShowSummaryDialogListener is a listener class used to display a summary dialog for attraction details.
 *
 * @param attractionsAdapter The AttractionsDetailAdapter instance.
 * @param holder The ViewHolder associated with this listener.
 * @param data The AttractionsDetailMode data object containing attraction details.
 */
internal class ShowSummaryDialogListener(
    private val attractionsAdapter: AttractionsDetailAdapter,
    val holder: RecyclerView.ViewHolder,
    private val data: AttractionsDetailMode
) : View.OnClickListener {

    /**
     * The 500 ms disable window stops rapid taps from opening several summary dialogs at once.
     */
    override fun onClick(v: View) {
        // Disable the "more" button to prevent multiple clicks.
        holder.itemView.findViewById<ImageView>(R.id.attraction_desc_more).isEnabled = false
        // Re-enable the "more" button after a delay using a Runnable.
        holder.itemView.postDelayed(EnableDescriptionMoreRunnable(this), 500)

        // Create a custom dialog view.
        val dialogView: View = LayoutInflater.from(attractionsAdapter.context)
            .inflate(R.layout.dialog_tssm, null)
        dialogView.findViewById<TextView>(R.id.title).text = data.name

        // Create a custom alert dialog using ViewControl.
        val dialog = ViewControl.customAlertDialog(attractionsAdapter.context!!, dialogView, 0f, Gravity.CENTER)
        // The back frame closes only this dialog; the delayed runnable re-enables the button on
        // its own.
        dialogView.findViewById<FrameLayout>(R.id.back).setOnClickListener(DismissDialogListener(dialog))
        // A null or empty summary leaves the content view as inflated, with no RichText call.
        if (!data.summary.isNullOrEmpty()) {
            // The summary is parsed as HTML, so its markup is rendered rather than shown as text.
            RichText.fromHtml(data.summary).into(dialogView.findViewById<TextView>(R.id.content))
        }
    }
}
