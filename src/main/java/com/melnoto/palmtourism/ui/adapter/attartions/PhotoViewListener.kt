package com.melnoto.palmtourism.ui.adapter.attartions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melnoto.palmtourism.ui.viewcontrol.ViewControl
import com.wj.ui.interfaces.RecyerViewItemListener
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * PhotoViewListener is a RecyclerViewItemListener implementation that handles click events on image items
 * within a RecyclerView and opens the photo viewer.
 *
 * @param attractionsAdapter The AttractionsDetailAdapter instance.
 * @param isClick A Ref.BooleanRef indicating whether a click event is currently in progress (to prevent double-clicks).
 * @param holder The ViewHolder associated with this listener.
 * @param data An ArrayList containing image data.
 */
class PhotoViewListener(
    private val attractionsAdapter: AttractionsDetailAdapter,
    val isClick: Ref.BooleanRef,
    private val holder: RecyclerView.ViewHolder,
    private val data: ArrayList<*>
) : RecyerViewItemListener {

    /**
     * The position indexes data directly; ImgsViewListener adds an offset for the images listed
     * before it.
     */
    override fun click(view: View, position: Int) {
        // If a click is already being processed, ignore subsequent clicks.
        if (isClick.element) return
        // This is set before the reset is posted, so taps in the next 500 ms return early,
        // including taps on other listeners sharing this Ref.
        isClick.element = true

        // Reset the isClick flag after a delay.
        holder.itemView.postDelayed(ResetClickRunnable(this), 500)
        // Display the clicked image in a larger view (using ViewControl).
        ViewControl.photoViewr(attractionsAdapter.context!!, data, position)
    }
}
