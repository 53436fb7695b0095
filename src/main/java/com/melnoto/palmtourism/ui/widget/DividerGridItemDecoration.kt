/*
 * Grid decoration that reserves size pixels to the right of and below each cell in getItemOffsets,
 * then paints those gaps light grey in onDraw. Both methods use the same column rule, so the paint
 * lands exactly in the reserved space. Cells in the last column get no right gap.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Thin divider lines between the cells of a grid.
 */
class DividerGridItemDecoration(context: Context?) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }
    /**
     * Density is truncated to an int, with a minimum of 1: a density of 2.75 gives 2 px, and 0.75
     * gives 1 px.
     */
    private val size = Math.max(1, (context?.resources?.displayMetrics?.density ?: 1f).toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // With span 3, positions 2, 5 and 8 end their rows, since (position + 1) % 3 is 0 for
        // them, so they get no right offset.
        outRect.set(0, 0, if ((position + 1) % span != 0) size else 0, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if ((position + 1) % span != 0)
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + size).toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }
}
