/*
 * Picks the item a horizontal fling should settle on and how far to scroll so that its decorated
 * left edge meets the list's start padding. RecyclerView's snapping first asks findSnapView for
 * the target view, then asks calculateDistanceToFinalSnap for the offset to it.
 */
package com.melnoto.palmtourism.ui.activity.findtravelagency.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that an item lines up with the list's start edge.
 */
class LeftSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val out = IntArray(2)
        // Only x is set, and y stays 0: for example, a target whose decorated start is 120px with
        // 16px start padding gives a scroll of 104px.
        if (layoutManager.canScrollHorizontally()) out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        val manager = layoutManager as? LinearLayoutManager ?: return super.findSnapView(layoutManager)
        val first = manager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        // Once the last item is fully visible, no view is returned, so the list can rest at its
        // end instead of being pulled back to align the first item.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) return null
        val view = manager.findViewByPosition(first) ?: return null
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val visible = helper.getDecoratedEnd(view)
        // The decorated end of the first visible item is how much of it still shows. For example,
        // with a 300px item ending at 160px, 160 is at least 150, so the list snaps back to it.
        // Otherwise it snaps forward to the next item, and when that view is absent the result is
        // null and there is no snap.
        return if (visible >= helper.getDecoratedMeasurement(view) / 2) view else manager.findViewByPosition(first + 1)
    }
}
