package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.ui.adapter.comm.ImgsAdapter
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.interfaces.RecyerViewItemListener
import java.util.ArrayList
import kotlin.jvm.internal.Ref

// Class to handle item click events in Attractions details
class ImgsViewListener(
    private val attractionsAdapter: AttractionsDetailAdapter,
    val isClick: Ref.BooleanRef,
    private val holder: RecyclerView.ViewHolder,
    private val data: ArrayList<*>,
    private val imgsAdapter: ImgsAdapter
) : RecyerViewItemListener {

    /**
     * Opens index imgsAdapter.list.size + position in data; with 3 images in imgsAdapter, position
     * 2 opens index 5.
     */
    override fun click(view: View, position: Int) {
        // Check if the item is already being clicked
        if (isClick.element) {
            // Taps during the 500 ms window are dropped, not queued.
            return
        }
        // Set the isClick flag to true
        isClick.element = true
        // Reset the isClick flag after a delay of 500 milliseconds
        holder.itemView.postDelayed(ImgsViewResetClickRunnable(this), 500)
        // Open the photo view with the selected image, offset by the images of the other list
        ViewControl.photoViewr(
            attractionsAdapter.context!!,
            data,
            imgsAdapter.list.size + position
        )
    }
}
