/*
 * Linear layout manager with two flags: scrollEnabled turns off scrolling in both directions, and
 * scrollHorizontallyEnabled turns off only the horizontal one. Both setters return this for
 * chaining. Each check still defers to the parent, so a vertical list never reports horizontal
 * scrolling.
 */
package com.melnoto.palmtourism.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager whose scrolling can be switched off (lists nested in a scrolling list).
 */
class CustomLinearLayoutManager : LinearLayoutManager {
    /**
     * Re-exported so callers can pass the orientation through this class.
     */
    companion object { const val HORIZONTAL = LinearLayoutManager.HORIZONTAL }
    private var scrollEnabled = true
    private var scrollHorizontallyEnabled = true

    constructor(context: Context?) : super(context)
    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)

    fun setScrollEnabled(flag: Boolean): CustomLinearLayoutManager {
        scrollEnabled = flag
        return this
    }

    fun setScrollHorizontallyEnabled(flag: Boolean): CustomLinearLayoutManager {
        scrollHorizontallyEnabled = flag
        return this
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean =
        scrollEnabled && scrollHorizontallyEnabled && super.canScrollHorizontally()
}
