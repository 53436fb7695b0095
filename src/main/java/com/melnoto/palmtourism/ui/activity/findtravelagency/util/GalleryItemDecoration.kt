package com.melnoto.palmtourism.ui.activity.findtravelagency.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal card gallery: cards sit 5dp apart and the first and last card get
 * enough edge room to be centred.
 */
class GalleryItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val gap = (5 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        var width = view.layoutParams?.width ?: 0
        if (width == ViewGroup.LayoutParams.MATCH_PARENT) width = parent.width
        if (width <= 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            width = view.measuredWidth
        }
        val edge = Math.max(gap, (parent.width - width) / 2)
        outRect.left = if (position == 0) edge else gap
        outRect.right = if (position == count - 1) edge else gap
    }
}
