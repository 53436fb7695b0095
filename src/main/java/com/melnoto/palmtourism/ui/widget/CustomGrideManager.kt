/*
 * Grid layout manager where setScrollEnabled(false) makes both scroll checks return false, so the
 * RecyclerView does not scroll itself. The setter returns this, so it can be chained after
 * construction.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * GridLayoutManager whose scrolling can be switched off.
 */
class CustomGrideManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var scrollEnabled = true

    fun setScrollEnabled(flag: Boolean): CustomGrideManager {
        scrollEnabled = flag
        return this
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
}
